/*
 * Builds a small start-screen panel that shows the next calendar actions, up to three, read
 * through XMLReader. The constructor first builds the layout with jbInit and only then fills the
 * labels. Each row pairs a date label in the left column with an action label in the right one.
 * Rows with no data are cleared to empty text, and entries after the third are not shown.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.TableRowKalendar;
import cz.sysazo.okbaseone.xml.XMLReader;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * Uvodni okno zobrazujici soucasne akce a udalosti v kalendari
 * nactene pres XMLReader
 */
public class UvodKalendarPanel extends OKPanel {

	/**
	 * Logger pro tridu UvodKalendarPanel
	 */
    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.UvodKalendarPanel");
	/**
	 * Layout panelu
	 */
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * Uvodni Label
	 */
    private JLabel kalendarLabel = new JLabel();
	/**
	 * Datum prvni akce
	 */
    private JLabel d1 = new JLabel();
	/**
	 * Datum druhe akce
	 */
    private JLabel d2 = new JLabel();
	/**
	 * Datum treti akce
	 */
    private JLabel d3 = new JLabel();
	/**
	 * Text prvni akce
	 */
    private JLabel a1 = new JLabel();
	/**
	 * Text druhe akce
	 */
    private JLabel a2 = new JLabel();
	/**
	 * Text treti akce
	 */
    private JLabel a3 = new JLabel();

    /**
     * Konstruktor
     * Nastavi layout panelu<br/>
     * Nacte nejblizsi akce a zorbrazi do labelu
     */
    public UvodKalendarPanel() {
        // jbInit must run first: it creates the layout and fills the labels with placeholder
        // texts, and the calendar data then overwrites them.
        jbInit();

        TableData data = XMLReader.getKalendarAkci();
        Object[] pole = data.getArray();
        // Each of the three slots is filled only when the array is long enough. For example, with
        // two entries the third date and action are set to "", so the "jLabel" placeholders never
        // show. The action text is also set as a tooltip so it can be read in full when the label
        // is too narrow.
        if(pole.length > 0){
            TableRowKalendar r1 = (TableRowKalendar) pole[0];
            d1.setText(r1.getDatum());
            a1.setText(r1.getAkce());
            a1.setToolTipText(r1.getAkce());
        } else {
            d1.setText("");
            a1.setText("");
        }
        if(pole.length > 1){
            TableRowKalendar r2 = (TableRowKalendar) pole[1];
            d2.setText(r2.getDatum());
            a2.setText(r2.getAkce());
            a2.setToolTipText(r2.getAkce());
        } else {
            d2.setText("");
            a2.setText("");
        }
        if(pole.length > 2){
            TableRowKalendar r3 = (TableRowKalendar) pole[2];
            d3.setText(r3.getDatum());
            a3.setText(r3.getAkce());
            a3.setToolTipText(r3.getAkce());
        } else {
            d3.setText("");
            a3.setText("");
        }
	}   // konec constructoru

	/**
	 * Metoda pro nastaveni vzhledu panelu<br/>
	 * pridani a styl komponent + layout
	 */
    private void jbInit() {
        this.setLayout(gridBagLayout1);
        kalendarLabel.setText("Kalendář");
        // Style 1 is Font.BOLD.
        kalendarLabel.setFont(new Font("Dialog", 1, 14));
        d1.setText("jLabel1");
        // Every date and action label gets the same one-pixel grey line border, so together they
        // look like a grid.
        d1.setBorder(BorderFactory.createLineBorder(new Color(116, 113, 109),1));
        d2.setText("jLabel2");
        d2.setBorder(BorderFactory.createLineBorder(new Color(116, 113, 109),1));
        d3.setText("jLabel3");
        d3.setBorder(BorderFactory.createLineBorder(new Color(116, 113, 109),1));

        a1.setText("jLabel4");
        a1.setBorder(BorderFactory.createLineBorder(new Color(116, 113, 109),1));
        a2.setText("jLabel5");
        a2.setBorder(BorderFactory.createLineBorder(new Color(116, 113, 109),1));
        a3.setText("jLabel6");
        a3.setBorder(BorderFactory.createLineBorder(new Color(116, 113, 109),1));

        // The title sits in the first cell with a 10-pixel gap below it.
        this.add(kalendarLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));

        this.add(d1,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 2, 0, 0), 0, 0));
        // The negative top inset of -1 makes each lower row overlap the border of the row above
        // it, so two neighbouring rows share a single line instead of showing two.
        this.add(d2,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(-1, 2, 0, 0), 0, 0));
        this.add(d3,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(-1, 2, 0, 0), 0, 0));

        // The action labels have weightx 1.0 and the date labels 0.0, so all extra width goes to
        // the action column. The left inset of -1 makes the action column overlap the date
        // column's border.
        this.add(a1,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, -1, 0, 2), 0, 0));
        this.add(a2,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(-1, -1, 0, 2), 0, 0));
        this.add(a3,  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(-1, -1, 0, 2), 0, 0));

    }

}   // konec identity tridy
