/*
 * Holds a bank statement as a paying document together with its account row, which starts as an
 * empty view, not null.
 */
package cz.sysazo.okbaseone.data;

public class BankovniVypis extends HradiciDoklad {
  private TableRowBUcetUJView bUcetUJ = new TableRowBUcetUJView();
  public BankovniVypis() {
  }

  public BankovniVypis(DokladDenik dd) {
    super(dd);
  }

  public void setBUcetUJ(TableRowBUcetUJView _bUcetUJ) {
    bUcetUJ = _bUcetUJ;
  }

  public TableRowBUcetUJView getBUcet() {
    return bUcetUJ;
  }
}
