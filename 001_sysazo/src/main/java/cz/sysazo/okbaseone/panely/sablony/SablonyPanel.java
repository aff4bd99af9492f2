/*
 * A form for entering or showing one report template record (ReportTableRow): order, report id,
 * type, file, description and note. The data constructor fills the type and report id combos, lays
 * out the form in jbInit and then copies the given record into the fields with setData.
 * getVysledek checks the fields and returns either a message String or an ObjectAkce carrying a
 * new ReportTableRow. Which values it takes from the fields depends on getStav(), and setJenCteni
 * and setPovinnost lock or require the order and report id fields by the same state.
 */
package cz.sysazo.okbaseone.panely.sablony;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.reporty.ObjektTisk;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Detailní panel zadání či zobrazení informací/parametrů o šabloně reportů
 */
public class SablonyPanel extends OKPanelOKbaseOne implements InterfaceAkce{

    /**
     * Record shown by setData; in any state other than 1, getVysledek takes the order and report
     * id from here rather than from the fields.
     */
    private ReportTableRow data = new ReportTableRow();
    private OKPanel dataPanel = new OKPanel();
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel reportIdLabel = new JLabel();
    private JLabel souborLabel = new JLabel();
    private JLabel poznLabel = new JLabel();
    private JLabel poradiLabel = new JLabel();
    private JLabel popisLabel = new JLabel();
    private JLabel typLabel = new JLabel();
    private OKTextField souborField = new OKTextField();
    private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();
    private JLabel vyplnujiciLabel = new JLabel();
    private OKComboOKbaseOne reportIdCombo = new OKComboOKbaseOne();
    private OKTextField poradiField = new OKTextField();
    private OKTextField popisField = new OKTextField();
    private OKTextField poznField = new OKTextField();

    /**
     * Builds only the layout: no record is loaded and the combos stay as created in the field
     * initialisers.
     */
    public SablonyPanel() {
        jbInit();
    }

    public SablonyPanel(OKInternalFrameOKbaseOne _frame, ReportTableRow _data) {
        super(_frame);
        data = _data;

        //combo: typ
        TableData typy = new TableData();
        typy.addTableRow(new TableRowCKodPol(-1,ObjektTisk.SESTAVA,1,"sestava"));
        typy.addTableRow(new TableRowCKodPol(-1,ObjektTisk.DOKLAD,2,"doklad"));
        // The combos are replaced before jbInit because jbInit adds whatever objects these fields
        // hold at that moment; a combo replaced later would not appear in the form.
        typCombo = new OKComboOKbaseOne(-1, typy, false, false, false);

        //combo: report id
        String[] iDs = ObjektTisk.getReportIdS();        
        TableData iDsTD = new TableData();
        // One combo row per id from ObjektTisk.getReportIdS(), with the loop index as the third
        // argument and an empty text; three ids give rows indexed 0, 1 and 2.
        for (int i=0;i<iDs.length;i++){
            iDsTD.addTableRow(new TableRowCKodPol(-1,iDs[i],i,""));
        }        
        reportIdCombo = new OKComboOKbaseOne(-1, iDsTD, false, false, false);

        jbInit();

        // Must run after the combos exist, since it selects items in them.
        setData();
    }

    private void jbInit() {
        dataPanel.setLayout(gridBagLayout1);
        dataPanel.setBorder(BorderFactory.createTitledBorder(""));
        hlavniPanel.setLayout(gridBagLayout2);
        reportIdLabel.setText("Report id:");
        souborLabel.setText("Soubor:");
        poznLabel.setText("Poznámka:");
        poradiLabel.setText("Pořadí:");
        popisLabel.setText("Popis:");
        typLabel.setText("Typ:");
        souborField.setToolTipText("Název pokladny");
        typCombo.setToolTipText("Řada pro číslování příjmových pokladních dokladů (PP..) účtovaných na tuto pokladnu");
        reportIdCombo.setPreferredSize(new Dimension(250, 20));
        poradiField.setPreferredSize(new Dimension(50, 20));
        poradiField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Grid rows top to bottom: order (0), report id (1), type (2), file (3), description (4),
        // note (5); column 0 holds the labels, column 1 the inputs.
        dataPanel.add(reportIdLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(souborLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(poznLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(poradiLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(popisLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(typLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(souborField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(typCombo, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(reportIdCombo, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(poradiField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(popisField, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(poznField, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // The only component with non-zero weights, so it takes all spare space and keeps
        // dataPanel at its preferred size in the top-left corner.
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        getViewport().add(hlavniPanel, null);
    }

    private void setData(){
        // A null type or report id leaves the combo's current selection unchanged; null text
        // values become empty fields.
        if (data.getTyp() != null){
            typCombo.setSelectedItem(data.getTyp());
        }
        poradiField.setText((data.getPoradi() != null) ? data.getPoradi().toString() : "");
        if (data.getReportId() != null){
            reportIdCombo.setSelectedItem(data.getReportId());
        }
        souborField.setText((data.getSoubor() != null) ? data.getSoubor().toString() : "");
        popisField.setText((data.getPopis() != null) ? data.getPopis().toString() : "");
        poznField.setText((data.getPozn() != null) ? data.getPozn().toString() : "");
    }

    public void stopEditaceTabulek(){}

    /**
     * Vrátí akci s vytvořeným nebo modifikovaným záznamem,
     * jinak vrátí text s hláskou, např. nejsou vyplněny potřebné údaje apod.
     * @return Object
     */
    public Object getVysledek(){
        //integer poradi tzv. povinne
        if ("".equals(poradiField.getText())){
            poradiField.requestFocusInWindow();
            return "Prosím zadejte pořadí";
        }else if (!OKFceOKbaseOne.isInteger(poradiField.getText())){
            poradiField.requestFocusInWindow();
            return "Špatný formát pořadí";
        }

        //povinne soubor
        if ("".equals(souborField.getText())){
            souborField.requestFocusInWindow();
            return "Prosím zadejte soubor";
        }else if (souborField.getText().length() > 64){
            souborField.requestFocusInWindow();
            return "Soubor je moc dlouhý";
        }

        //povinne popis
        if ("".equals(popisField.getText())){
            popisField.requestFocusInWindow();
            return "Prosím zadejte popis";
        }else if (popisField.getText().length() > 64){
            popisField.requestFocusInWindow();
            return "Popis je moc dlouhý";
        }

        // The note may be empty, but is still limited to 64 characters.
        if (poznField.getText().length() > 64){
            poznField.requestFocusInWindow();
            return "Poznámka je moc dlouhá";
        }

        ReportTableRow vysledek = new ReportTableRow();
        // Only in state 1 are the order and report id read from the fields; in any other state
        // they are copied from the loaded record, matching the locked fields in setJenCteni.
        if (getStav() == 1){
            vysledek.setPoradi(new Integer(poradiField.getText()));
            vysledek.setReportId(((TableRowCKodPol)reportIdCombo.getSelectedItemOKbaseOne()).getUzivKod());            
        }else{
            vysledek.setPoradi(data.getPoradi());
            vysledek.setReportId(data.getReportId());
        }

        // The type is always read from the combo, whatever the state.
        vysledek.setTyp(((TableRowCKodPol)typCombo.getSelectedItemOKbaseOne()).getUzivKod());
        vysledek.setSoubor(souborField.getText());
        vysledek.setPopis(popisField.getText());
        vysledek.setPozn(poznField.getText());

        // State 1 gives action 502 and state 2 gives action 505, which
        // SablonyPanelSeznam.updateSablona handles as adding a row and replacing a row; any other
        // state returns action -1 without the record.
        if (getStav() == 1){
            return new ObjectAkce(502, vysledek);
        }else if (getStav() == 2){
            return new ObjectAkce(505, vysledek);
        }
        return new ObjectAkce(-1);
    }

    public void setJenCteni(boolean cti){
        super.setJenCteni(cti);
        // In state 2 the report id and order stay read-only even when cti is false, so they cannot
        // drift from the values getVysledek copies from data.
        if (getStav() == 2){
            //nelze editovat vazbu najednou sestavu/doklad na jednu pozici v nápovědě            
            reportIdCombo.setJenCteni(true);
            poradiField.setJenCteni(true);
        }
    }

    public void setPovinnost(boolean povinny){
        //vazba sestavy/dokladu povinna vždy
        typCombo.setPovinny(povinny);

        //pri editovani nelze editovat vazbu sestavy/dokladu na jednu pozici nápovědy
        if (getStav() != 2){
            poradiField.setPovinny(povinny);
            reportIdCombo.setPovinny(povinny);
        }

        //soubor i popis povinne
        souborField.setPovinny(povinny);
        popisField.setPovinny(povinny);
    }

}
