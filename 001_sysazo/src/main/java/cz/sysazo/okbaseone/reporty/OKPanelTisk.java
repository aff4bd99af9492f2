/*
 * Builds a Swing form where the user picks a report template, a language and an output target
 * (preview, printer, or a file in a chosen format) for the ObjektTisk passed to the constructor.
 * The constructor loads templates from XMLReader using the request's report id and its D or S
 * type. jbInit then lays out the controls and wires their listeners. The radio buttons enable the
 * file-name field and the format combo only while file output is chosen, and picking a template
 * rewrites the suggested file path. getVysledek writes the selections into that same ObjektTisk
 * and wraps it in an ObjectAkce, or returns an error message when no template is selected.
 */
package cz.sysazo.okbaseone.reporty;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.xml.XMLReader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class OKPanelTisk
    extends OKPanelOKbaseOne
    implements InterfaceAkce, ItemListener {
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private GridBagLayout gridBagLayout11 = new GridBagLayout();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private JRadioButton tiskarnaJRadioButton = new JRadioButton();
  private JRadioButton souborJRadioButton = new JRadioButton();
  private JRadioButton nahledJRadioButton = new JRadioButton();
  private ButtonGroup buttonGroupNastaveni = new ButtonGroup();
  private ButtonGroup buttonGroupVystup = new ButtonGroup();
  private JTextField souborTextField = new JTextField();
  private JComboBox priponaCombo = new JComboBox();
  private ObjektTisk ot = null;
  private JLabel jazykLabel = new JLabel();
  private JComboBox jazykCombo = new JComboBox();
  private OKPanel nastaveniJPanel = new OKPanel();
  private OKPanel vystupJPanel = new OKPanel();
  private OKPanel dataPanel = new OKPanel();
  private OKPanel hlavniPanel = new OKPanel();
  private JLabel sablonaLabel = new JLabel();
  private JComboBox sablonaCombo = new JComboBox();
  /**
   * Two-digit year, month and day, so the date suffix added to suggested file names is always six
   * digits.
   */
  private SimpleDateFormat datumFormatter= new SimpleDateFormat("yyMMdd");
  private JLabel vyplnujiciLabel = new JLabel();

      private TableData sablonyD = new TableData();
      private TableData sablonyS = new TableData();


  /**
   * The frame must be an OKInternalFrameDFrm because the last line casts it; any other frame type
   * makes the constructor throw ClassCastException.
   */
  public OKPanelTisk(OKInternalFrameOKbaseOne _frame, ObjektTisk _ot) {
    super(_frame);
    this.ot = _ot;
    // Templates are chosen by report id and by type: DOKLAD when ot.isDoklad() holds, otherwise
    // SESTAVA, so a request with a null or unknown type is treated as SESTAVA.
    TableData sablony = XMLReader.getSablony(ot.getReportId(), ot.isDoklad() ? ObjektTisk.DOKLAD :  ObjektTisk.SESTAVA);

    // The plain JComboBox from the field initializer is replaced here, before jbInit runs, because
    // jbInit attaches the item listener to whatever sablonaCombo holds at that moment and lays it
    // out; swapping it afterwards would leave the empty initial combo on screen.
    this.sablonaCombo = new OKComboOKbaseOne(-1, sablony, false, false, false);
    this.jbInit();
    ( (OKInternalFrameDFrm) frame).nastavZmenu(true);
  }

  private void jbInit() {
    this.setSize(new Dimension(471, 351));

    dataPanel.setLayout(gridBagLayout1);
    hlavniPanel.setLayout(gridBagLayout11);
    nastaveniJPanel.setLayout(gridBagLayout2);
    nastaveniJPanel.setBorder(BorderFactory.createTitledBorder("Nastavení"));
    vystupJPanel.setLayout(gridBagLayout3);
    vystupJPanel.setBorder(BorderFactory.createTitledBorder("Výstup"));
    sablonaLabel.setText("Šablona:");
    sablonaCombo.setPreferredSize(new Dimension(100, 20));
    tiskarnaJRadioButton.setText("Tiskárna");
    tiskarnaJRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        zmenaButtonGroup(e);
      }
    });
    souborJRadioButton.setText("Do souboru");
    souborJRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        zmenaButtonGroup(e);
      }
    });
    nahledJRadioButton.setText("Pouze náhled");
    nahledJRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        zmenaButtonGroup(e);
      }
    });
    // Initial suggestion before any template is picked: sestavy/tisk plus the date digits,
    // resolved to an absolute path against the working directory; the extension is not part of
    // this text and is added from priponaCombo in getVysledek.
    File file = new File("sestavy/tisk" +  datumFormatter.format(new Date()));
    souborTextField.setText(file.getAbsolutePath());
    souborTextField.setPreferredSize(new Dimension(250, 20));
    priponaCombo.setPreferredSize(new Dimension(60, 20));
    jazykLabel.setText("Jazyk:");
    jazykCombo.setPreferredSize(new Dimension(100, 20));
    buttonGroupVystup.add(tiskarnaJRadioButton);
    buttonGroupVystup.add(souborJRadioButton);
    buttonGroupVystup.add(nahledJRadioButton);
    // Preview is preselected, and because the three buttons share buttonGroupVystup, exactly one
    // of them remains selected afterwards, so getVysledek normally finds a format.
    nahledJRadioButton.setSelected(true);
    // Selecting a template fires itemStateChanged, which refreshes the suggested path.
    sablonaCombo.addItemListener(this);

    // The first item, PDF, is selected by default; each Formaty pairs an ObjektTisk format code
    // with the extension text that its toString returns.
    priponaCombo.addItem(new Formaty(ObjektTisk.PDF, ".pdf"));
    priponaCombo.addItem(new Formaty(ObjektTisk.HTML, ".html"));
    priponaCombo.addItem(new Formaty(ObjektTisk.XML, ".xml"));
    priponaCombo.addItem(new Formaty(ObjektTisk.XLS, ".xls"));
    priponaCombo.addItem(new Formaty(ObjektTisk.CSV, ".csv"));
    // Only one language is offered, so the language code sent is always CESTINA.
    jazykCombo.addItem(new Formaty(ObjektTisk.CESTINA, "česky"));

    // In the settings panel the template row is row 0 and the language row is row 1; the combos
    // take the extra width through weightx 1.0.
    nastaveniJPanel.add(jazykLabel,
                        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST,
                                               GridBagConstraints.NONE,
                                               new Insets(5, 5, 0, 5), 0, 0));
    nastaveniJPanel.add(jazykCombo,
                        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets(5, 5, 0, 5), 0, 0));
    nastaveniJPanel.add(sablonaLabel,
                        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST,
                                               GridBagConstraints.NONE,
                                               new Insets(5, 5, 0, 5), 0, 0));
    nastaveniJPanel.add(sablonaCombo,
                        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets(5, 5, 0, 5), 0, 0));
    vystupJPanel.add(tiskarnaJRadioButton,
                     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                            , GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
    vystupJPanel.add(souborJRadioButton,
                     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                            , GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
    vystupJPanel.add(nahledJRadioButton,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                            , GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 0, 5), 0, 0));

    // Row 3 puts the file-name field and the extension combo side by side below the three output
    // buttons, with the preview button on row 0 at the top.
    vystupJPanel.add(souborTextField,
                     new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                            , GridBagConstraints.CENTER,
                                            GridBagConstraints.NONE,
                                            new Insets(0, 10, 5, 0), 0, 0));
    vystupJPanel.add(priponaCombo,
                     new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                            , GridBagConstraints.CENTER,
                                            GridBagConstraints.NONE,
                                            new Insets(0, 0, 5, 5), 0, 0));
    dataPanel.add(nastaveniJPanel,
                  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                         , GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(5, 5, 5, 5), 0, 0));
    dataPanel.add(vystupJPanel,
                  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                         , GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 5, 5, 5), 0, 0));
    hlavniPanel.add(dataPanel,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
    // The empty filler label at (1,1) with both weights at 1.0 takes all spare space, which pushes
    // dataPanel into the top-left corner instead of centring it.
    hlavniPanel.add(vyplnujiciLabel,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
    this.getViewport().add(hlavniPanel);
    // The file controls start disabled to match the preselected preview, and the field takes the
    // panel background so it looks inactive; zmenaButtonGroup reverses this when file output is
    // chosen.
    souborTextField.setEnabled(false);
    priponaCombo.setEnabled(false);
    souborTextField.setBackground(this.getBackground());
  }

  @Override
  public void setPovinnost(boolean povinnost) {

  }

  /**
   * Shared handler for all three output buttons. It ignores the event and reads the current
   * selection, enabling the name field (with a white background) and the extension combo only for
   * file output, and disabling them otherwise.
   */
  private void zmenaButtonGroup(ActionEvent e) {
    if (souborJRadioButton.isSelected()) {
      priponaCombo.setEnabled(true);
      souborTextField.setBackground(Color.WHITE);
      souborTextField.setEnabled(true);
    }
    else {
      priponaCombo.setEnabled(false);
      souborTextField.setBackground(this.getBackground());
      souborTextField.setEnabled(false);

    }
  }

  /**
   * Vraci objekt specifikujici co se ma udelat.
   */  @Override
  public Object getVysledek() {
    // Stays -1 only if no output button is selected. For file output the code comes from the
    // chosen Formaty; for example, PDF gives ObjektTisk.PDF, which is 102.
    int format = -1;
    if (tiskarnaJRadioButton.isSelected()) {
      format = ObjektTisk.TISKARNA;
    }
    else if (nahledJRadioButton.isSelected()) {
      format = ObjektTisk.NAHLED;
    }
    else if (souborJRadioButton.isSelected()) {
      format = ((Formaty)priponaCombo.getSelectedItem()).getKod();
    }

    String nazevReportu = "";
    // Without a selected template no request is built and the error string is returned instead of
    // an ObjectAkce, so callers must check the type of the result.
    if (sablonaCombo.getSelectedItem() != null) {
      nazevReportu = ( (ReportTableRow) sablonaCombo.getSelectedItem()).getSoubor();

        ot.setFormat(format);
        // The extension is appended in every mode, so a field text of .../sestavy/faktura plus six
        // date digits, with PDF selected, becomes that same text followed by .pdf.
        ot.setNazevSouboru(souborTextField.getText() + priponaCombo.getSelectedItem());
        ot.setJazyk(( (Formaty) jazykCombo.getSelectedItem()).getKod());
        ot.setNazevReportu(nazevReportu);
        // The ObjektTisk given to the constructor is updated in place and returned inside an
        // ObjectAkce with action code 9001.
        return new ObjectAkce(9001, ot);

    }
    return "Vybranou šablonu nelze použít pro tisk";
  }

  @Override
  public void updateCiselniku(long prgId, TableData ciselnik) {
  }

  @Override
  public void stopEditaceTabulek() {
  }

  /**
   * Combo item value: getKod gives the numeric code passed on to ObjektTisk, while toString gives
   * the visible text, which in the format combo is also the extension appended to the file name.
   */
  class Formaty {
    private int kod = -1;
    private String text = null;

    public Formaty(int _kod, String _text) {
      this.kod = _kod;
      this.text = _text;
    }

    public String toString() {
      return text;
    }

    public int getKod() {
      return kod;
    }


  }

  @Override
  public void itemStateChanged(ItemEvent ev) {
    // Only the template combo is handled; a JComboBox selection change fires both a deselect and a
    // select event, so the path may be rebuilt twice with the same result.
    if (sablonaCombo.equals(ev.getSource())) {
      nastavNazevSouboru();
    }
  }

  private void nastavNazevSouboru() {
    // The instanceof test also skips a null selection. Any path the user typed is overwritten; for
    // example, template file faktura gives sestavy/faktura followed by the six date digits, made
    // absolute.
    if (sablonaCombo.getSelectedItem() instanceof ReportTableRow) {
      File file = new File("sestavy/" +
                               ( (ReportTableRow) sablonaCombo.getSelectedItem()).
                               getSoubor() + datumFormatter.format(new Date()));
      souborTextField.setText(file.getAbsolutePath());
    }

  }

}
