/*
 * Builds and keeps current a Swing summary of accounting figures: unpaid liabilities and
 * receivables, each as a total and as the part past its due date, plus a balance table for each
 * cash register and each company bank account. jbInit lays out a title row, the two invoice boxes
 * side by side and, below them, the cash and bank tables. nactiPokladny and nactiBUcty rebuild
 * those tables from the lists in GlobalniData, with balances fetched from the server. As a
 * listener for journal documents, cash registers and bank accounts, the panel reruns those
 * rebuilds on change, and document changes also recompute the four invoice sums from server
 * document lists.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.TypDokladu;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.TableRowBUcetUJ;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.listenery.BUcetUJListener;
import cz.sysazo.okbaseone.panely.listenery.CPokladnaListener;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The three listener interfaces let the owner push changes into the panel; none of the callbacks
 * reads the action code akce, they only rebuild or recompute from the data sources.
 */
public class UvodUcetniInfoPanel extends OKPanel  implements DokladDenikListener,CPokladnaListener,BUcetUJListener {

        private TableData data = new TableData();  
        private OKPanel barvaPanel = new OKPanel();
        private OKPanel zavazkyPanel = new OKPanel();
        private OKPanel pohledavkyPanel = new OKPanel();
                
        private Double zavazkyCelkem = new Double(0.0);
        private Double zavazkyTyden = new Double(0.0);
        private Double pohledavkyCelkem = new Double(0.0);
        private Double pohledavkyTyden = new Double(0.0);
             
        
        private GridBagLayout gridBagLayout1 = new GridBagLayout();
        private GridBagLayout gridBagLayout4 = new GridBagLayout();
        private JLabel celkemZLabel = new JLabel();
        private JLabel tydenZLabel = new JLabel();
        private JLabel celkemPLabel = new JLabel();
        private JLabel tydenPLabel = new JLabel();
        private JLabel zavazkyLabel = new JLabel();
        private JLabel pohledavkyLabel = new JLabel();
        /**
         * Value cells: celkemZ and tydenZ show the liability total and its overdue part, celkemP
         * and tydenP the same for receivables; the constructor with amounts or updateDokladDenik
         * rewrites them.
         */
        private JLabel celkemZ = new JLabel();
        private JLabel tydenZ = new JLabel();
        private JLabel celkemP = new JLabel();
        private JLabel tydenP = new JLabel();
        private GridBagLayout gridBagLayout2 = new GridBagLayout();
        private JLabel ucetniInfoLabel = new JLabel();
        private OKPanel bankyPanel = new OKPanel();
        private OKPanel pokladnyPanel = new OKPanel();
        private GridBagLayout gridBagLayout3 = new GridBagLayout();
        private JLabel pokladnaLabel = new JLabel();
        private JLabel stavPLabel = new JLabel();
        private JLabel bankaLabel = new JLabel();
        private JLabel stavBLabel = new JLabel();
        private JLabel jLabel1 = new JLabel();
        private JLabel jLabel2 = new JLabel();
        private JLabel jLabel5 = new JLabel();
        private JLabel jLabel6 = new JLabel();

  
  //konstruktor tridy
  public UvodUcetniInfoPanel(Double zavazky, Double zavazkyPo, Double pohledavky, Double pohledavkyPo) {
    // jbInit must run first, because it builds the layout and gives the value labels fixed texts
    // that the four setText calls below then overwrite with the passed amounts.
    jbInit();    
    // The pattern prints at least one integer digit and always two decimals, grouping digits by
    // three with the default locale's separators; for example 1234567.5 becomes 1,234,567.50 under
    // an English locale, and " Kč" is appended. A null argument makes DecimalFormat.format throw
    // IllegalArgumentException.
    DecimalFormat form = new DecimalFormat("###,###,###,###,##0.00")  ;
    celkemZ.setText(form.format(zavazky)+" Kč");
    tydenZ.setText(form.format(zavazkyPo)+" Kč");
    celkemP.setText(form.format(pohledavky)+" Kč");
    tydenP.setText(form.format(pohledavkyPo)+" Kč");
    
    
 }

 //konstruktor tridy
  public UvodUcetniInfoPanel() {
    // Same layout, but the invoice boxes keep the texts set in jbInit until a later
    // updateDokladDenik call computes real sums.
    jbInit();
  }


  // build GUI of class
  private void jbInit()  {
    // Main grid: row 0 holds the title, row 1 the liabilities box at column 0 and the receivables
    // box at column 1, row 2 the cash table under liabilities and the bank table under
    // receivables.
    this.setLayout(gridBagLayout2);
    zavazkyPanel.setLayout(gridBagLayout1);
    pohledavkyPanel.setLayout(gridBagLayout3);
    bankyPanel.setLayout(gridBagLayout4);
    zavazkyPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    celkemZLabel.setText("        Celkem        ");
    celkemZLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    celkemZLabel.setHorizontalAlignment(SwingConstants.CENTER);
    tydenZLabel.setText("   Po splatnosti   ");
    tydenZLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    tydenZLabel.setHorizontalAlignment(SwingConstants.CENTER);
    celkemPLabel.setText("        Celkem        ");
    celkemPLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    celkemPLabel.setHorizontalAlignment(SwingConstants.CENTER);
    tydenPLabel.setText("   Po splatnosti   ");
    tydenPLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    tydenPLabel.setHorizontalAlignment(SwingConstants.CENTER);
    zavazkyLabel.setText("Závazky");
    zavazkyLabel.setHorizontalAlignment(SwingConstants.CENTER);
    zavazkyLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    // Style 1 is Font.BOLD, so each box caption is bold Tahoma at 11 points.
    zavazkyLabel.setFont(new Font("Tahoma", 1, 11));
    pohledavkyLabel.setText("Pohledávky");
    pohledavkyLabel.setHorizontalAlignment(SwingConstants.CENTER);
    pohledavkyLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    pohledavkyLabel.setFont(new Font("Tahoma", 1, 11));
    celkemZ.setText("120 000 Kč");
    celkemZ.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    celkemZ.setHorizontalAlignment(SwingConstants.CENTER);
    tydenZ.setText("40 000 Kč");
    tydenZ.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    tydenZ.setHorizontalAlignment(SwingConstants.CENTER);
    celkemP.setText("220 000 Kč");
    celkemP.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    celkemP.setHorizontalAlignment(SwingConstants.CENTER);
    tydenP.setText("15 000 Kč");
    tydenP.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    tydenP.setHorizontalAlignment(SwingConstants.CENTER);
    ucetniInfoLabel.setText("Účetní informace");
    ucetniInfoLabel.setFont(new Font("Dialog", 1, 14));
    pokladnyPanel.setLayout(gridBagLayout3);
    pokladnaLabel.setText("Pokladna");
    pokladnaLabel.setHorizontalAlignment(SwingConstants.CENTER);
    pokladnaLabel.setFont(new Font("Tahoma", 1, 11));
    pokladnaLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    stavPLabel.setText("Stav");
    stavPLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    stavPLabel.setFont(new Font("Tahoma", 1, 11));
    stavPLabel.setHorizontalAlignment(SwingConstants.CENTER);
    bankaLabel.setText("Bankovní účet");
    bankaLabel.setHorizontalAlignment(SwingConstants.CENTER);
    bankaLabel.setFont(new Font("Tahoma", 1, 11));
    bankaLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    stavBLabel.setText("Stav");
    stavBLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    stavBLabel.setFont(new Font("Tahoma", 1, 11));
    stavBLabel.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText(" ");
    jLabel1.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setText(" ");
    jLabel2.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel5.setText(" ");
    jLabel5.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel6.setText(" ");
    jLabel6.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
    jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
    // Each invoice box is a three-row grid: row 0 a caption spanning both columns, row 1 the
    // column titles, row 2 the amounts. Insets of -1 pull neighbouring cells one pixel together so
    // their 1-pixel gray borders overlap into a single line instead of a doubled one.
    zavazkyPanel.add(celkemZLabel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(-1, -1, -1, 0), 0, 0));
    zavazkyPanel.add(tydenZLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(-1, -1, -1, -1), 0, 0));
    pohledavkyPanel.add(celkemPLabel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, -1, 0), 0, 0));
    pohledavkyPanel.add(tydenPLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -1, -1, 0), 0, 0));
    zavazkyPanel.add(zavazkyLabel, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(-1, -1, 0, -1), 0, 0));
    pohledavkyPanel.add(pohledavkyLabel, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, -1, 0), 0, 0));
    zavazkyPanel.add(celkemZ, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -1, -1, 0), 0, 0));
    zavazkyPanel.add(tydenZ, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -1, -1, -1), 0, 0));
    pohledavkyPanel.add(celkemP, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    pohledavkyPanel.add(tydenP, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -1, 0, 0), 0, 0));
    // The 10-pixel right inset here and the 10-pixel left inset on the receivables box leave a
    // 20-pixel gap between the two columns.
    this.add(zavazkyPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 10), 0, 0));
    this.add(pohledavkyPanel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
    this.add(ucetniInfoLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
    // Fills the cash and bank tables now; the same methods rebuild them later whenever a listener
    // callback fires.
    nactiBUcty();
    nactiPokladny();
    // Row 2 starts 20 pixels below the invoice boxes and stretches only horizontally.
    this.add(pokladnyPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 10), 0, 0));
    this.add(bankyPanel, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 10, 0, 0), 0, 0));
  }


  /**
   * aktualizace udaju podle dokladu z deniku
   * @param akce int
   * @param _data DokladDenik
   */
  public void updateDokladDenik(int akce, DokladDenik _data) {
    // Delegates to the TableRowDoklad overload with the document carried by the journal entry.
    this.updateDokladDenik(akce, _data.getDoklad());
  }

  public void updateDokladDenik(int akce, TableRowDoklad _data) {
      // Chooses which balance tables to rebuild: a document for which isPS holds affects both, a
      // cash document only the cash table, a bank document only the bank table, and any other
      // document neither. The invoice sums below are recomputed in every case.
      if (_data.isPS()){
        this.nactiPokladny();
        this.nactiBUcty();
      } else if (_data.isPokladni()){
        this.nactiPokladny();     
      } else if (_data.isBankovni()){
        this.nactiBUcty();     
      }
 
      
        // Running sums: Z for liabilities and P for receivables, each with a po variant that holds
        // only the overdue part.
        double sumaZ = 0.0d;
        double sumaZpo = 0.0d;
        double sumaP = 0.0d;
        double sumaPpo = 0.0d;
        // dnesni datum
        Date dnesni = new Date(); 
          
        // Liability sums come from all documents of the types in getFakturaP; a server reply that
        // is not TableData leaves both liability sums at zero.
        String[] typy = TypDokladu.getFakturaP();
        Object ob = AplikaceGUIOKbaseOne.getServer().getDokladSeznam(typy);
        if (ob instanceof TableData){
            Iterator iter = ((TableData)ob).getIterator();
            while (iter.hasNext()){
                TableRowDoklad radek = (TableRowDoklad)iter.next();
                // Only the unpaid remainder counts, and a fully paid or overpaid document gives
                // zero or less and is skipped. Example: castka 1000 and zapl 400 give 600, added
                // to the total and also to the overdue sum when the due date lies before now.
                double uhradit = radek.getCastka()-radek.getZapl();
                if (uhradit > 0){
                    sumaZ += uhradit;
                    // Overdue means the current moment is strictly later than the due date in
                    // milliseconds, so a document due right now or later is not yet counted.
                    if (dnesni.getTime() > radek.getDSplat().getTime() ){
                        sumaZpo += uhradit;
                    }
                }
            }
        }
        // Receivable sums follow the same rules over the document types from getFakturaV.
        typy = TypDokladu.getFakturaV();
        ob = AplikaceGUIOKbaseOne.getServer().getDokladSeznam(typy);
        if (ob instanceof TableData){
            Iterator iter = ((TableData)ob).getIterator();
            while (iter.hasNext()){
                TableRowDoklad radek = (TableRowDoklad)iter.next();
                double uhradit = radek.getCastka()-radek.getZapl();
                if (uhradit > 0){
                    sumaP += uhradit;
                    if (dnesni.getTime() > radek.getDSplat().getTime() ){
                        sumaPpo += uhradit;
                    }
                }
            }
        }

        // Writes the four sums with the same two-decimal pattern and " Kč" suffix as the
        // constructor.
        Double zavazky = new Double(sumaZ); 
        Double zavazkyPo = new Double(sumaZpo); 
        Double pohledavky = new Double(sumaP); 
        Double pohledavkyPo = new Double(sumaPpo); 
        DecimalFormat form = new DecimalFormat("###,###,###,###,##0.00")  ;
        celkemZ.setText(form.format(zavazky)+" Kč");
        tydenZ.setText(form.format(zavazkyPo)+" Kč");
        celkemP.setText(form.format(pohledavky)+" Kč");
        tydenP.setText(form.format(pohledavkyPo)+" Kč");

  }
  
  /**
   * Rebuilds the cash table from scratch: removeAll runs first so repeated calls replace rows
   * rather than append them, then the shared header labels go back into row 0.
   */
  private void nactiPokladny(){
      pokladnyPanel.removeAll();
      pokladnyPanel.add(pokladnaLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, -1, -1), 0, 0));
      pokladnyPanel.add(stavPLabel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, -1, 0), 0, 0));

 
      //nacteni dat z pokladen
      Object[] pokladny = GlobalniData.getCPokladna().getArray();
      // With no cash registers a single blank bordered row is added, so the table still shows a
      // body under its header, with the name cell in column 0 and the balance cell in column 1.
      if (pokladny.length == 0){
          JLabel poklCLabel = new JLabel();
          JLabel pokLabel = new JLabel();
          poklCLabel.setText(" ");
          poklCLabel.setHorizontalAlignment(SwingConstants.RIGHT);
          poklCLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
          pokLabel.setText(" ");
          pokLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
          pokLabel.setHorizontalAlignment(SwingConstants.CENTER);
          Insets okraj1 = new Insets(0, 0, 0, 0);
          Insets okraj2 = new Insets(0, 0, 0, -1);
          pokladnyPanel.add(poklCLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.EAST, GridBagConstraints.BOTH, okraj1, 0, 0));
          pokladnyPanel.add(pokLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, okraj2, 0, 0)); 
      }


       // Register i lands in grid row i+1, below the header; the name column shows getNazev, or
       // getKod when the name is null.
       for (int i=0;i<pokladny.length;i++){
           TableRowCPokladna pokladna = (TableRowCPokladna)pokladny[i];
           JLabel poklCLabel = new JLabel();
           JLabel pokLabel = new JLabel();
           poklCLabel.setText(" ");
           poklCLabel.setHorizontalAlignment(SwingConstants.RIGHT);
           poklCLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
           pokLabel.setText(pokladna.getNazev() != null ? pokladna.getNazev() : pokladna.getKod());
           pokLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
           pokLabel.setHorizontalAlignment(SwingConstants.CENTER);
           // The balance comes from the server for each register. If the reply is not a Double the
           // cell keeps its single space; a negative balance is painted red, for example -250.5
           // shows as -250.50 Kč under an English locale. Labels are new on every rebuild, so a
           // register whose balance turns positive loses the red.
           Object ob = AplikaceGUIOKbaseOne.getServer().getPSPokladny(pokladna.getUs(), pokladna.getUa());
           if (ob instanceof Double){
              if ((Double)ob < 0) poklCLabel.setForeground(Color.RED);
          poklCLabel.setText(new DecimalFormat("###,###,###,###,##0.00").format((Double)ob)+" Kč");
           }
                 
           // Every row but the last gets a bottom inset of -1 so its border overlaps the next
           // row's top border, while the last row keeps 0 so its bottom line is not cut off; the
           // name cell also uses a right inset of -1 to merge with the balance cell's left border.
           Insets okraj1 = new Insets(0, 0, -1 , 0);
           Insets okraj2 = new Insets(0, 0, -1, -1);
           if (i == (pokladny.length-1)) {
               okraj1 = new Insets(0, 0, 0 , 0);
               okraj2 = new Insets(0, 0, 0, -1);
           }
           pokladnyPanel.add(poklCLabel, new GridBagConstraints(1, i+1, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.EAST, GridBagConstraints.BOTH, okraj1, 0, 0));
           pokladnyPanel.add(pokLabel, new GridBagConstraints(0, i+1, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, okraj2, 0, 0));
       }

      // revalidate makes the layout pick up the newly added labels, and repaint redraws the
      // rebuilt table.
      this.revalidate();
      this.repaint();
  }

  /**
   * Any change to cash registers rebuilds the whole table from GlobalniData; the action code and
   * the changed row are not read.
   */
  public void updateCPokladna(int akce, TableRowCPokladnaView _data) {
      this.nactiPokladny();
  }

  
  /**
   * Any change to company bank accounts rebuilds the whole bank table from GlobalniData; the
   * action code and the changed row are not read.
   */
  public void updateBUcetUJ(int akce, TableRowBUcetUJView _data) {
      this.nactiBUcty();
  }
  
  
  /**
   * Mirrors nactiPokladny for the company bank accounts: removeAll, header row, a blank row when
   * the list is empty, then one row per account.
   */
  private void nactiBUcty(){
        bankyPanel.removeAll();
        bankyPanel.add(bankaLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, -1, -1), 0, 0));
        bankyPanel.add(stavBLabel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, -1, 0), 0, 0));

        Object[] banky = GlobalniData.getBUctyUJ().getArray();
        if (banky.length == 0){
            JLabel poklCLabel = new JLabel();
            JLabel pokLabel = new JLabel();
            poklCLabel.setText(" ");
            poklCLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            poklCLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            pokLabel.setText(" ");
            pokLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            pokLabel.setHorizontalAlignment(SwingConstants.CENTER);
            Insets okraj1 = new Insets(0, 0, 0, 0);
            Insets okraj2 = new Insets(0, 0, 0, -1);
            bankyPanel.add(poklCLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.EAST, GridBagConstraints.BOTH, okraj1, 0, 0));
            bankyPanel.add(pokLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, okraj2, 0, 0));        

        }
           

         for (int i=0;i<banky.length;i++){
             TableRowBUcetUJ bUcet = (TableRowBUcetUJ)banky[i];
            JLabel bankaCLabel = new JLabel();
            // Inside the loop this local bankaLabel shadows the header field of the same name; the
            // header was already added above, and each row gets its own new label.
            JLabel bankaLabel = new JLabel();
            bankaCLabel.setText(" ");
            bankaCLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            bankaCLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            // The name column shows the bank name, or the account number from getCislo when the
            // name is null.
            bankaLabel.setText(bUcet.getNazBan() != null ? bUcet.getNazBan() : bUcet.getCislo());
            bankaLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            bankaLabel.setHorizontalAlignment(SwingConstants.CENTER);
           // The balance comes from the same server call used for cash registers, passing the
           // account's getUs and getUa; a reply that is not a Double leaves the cell blank, and a
           // negative one is painted red.
           Object ob = AplikaceGUIOKbaseOne.getServer().getPSPokladny(bUcet.getUs(), bUcet.getUa());
           if (ob instanceof Double){
              if ((Double)ob < 0) bankaCLabel.setForeground(Color.RED);
              bankaCLabel.setText(new DecimalFormat("###,###,###,###,##0.00").format((Double)ob)+" Kč");
           }
                          
            // Same border merging as in the cash table: a bottom inset of -1 on every row except
            // the last.
            Insets okraj1 = new Insets(0, 0, -1, 0);
            Insets okraj2 = new Insets(0, 0, -1, -1);
            if (i == (banky.length-1)) {
                okraj1 = new Insets(0, 0, 0, 0);
                okraj2 = new Insets(0, 0, 0, -1);
            }
            bankyPanel.add(bankaCLabel, new GridBagConstraints(1, i+1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.EAST, GridBagConstraints.BOTH, okraj1, 0, 0));
            bankyPanel.add(bankaLabel, new GridBagConstraints(0, i+1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, okraj2, 0, 0));
            this.repaint();
         }
         // revalidate after all rows are added lets the layout place the rebuilt table.
         this.revalidate();
      }


  
}
