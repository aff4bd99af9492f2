/*
 * Shows a titled Partner box with rows for partner, IČ, DIČ, address and bank account, and fills
 * the dependent fields when a partner is picked. The document-panel constructor registers the
 * panel as change listener on the partner popup field, so a selection there calls zmenaTextuPopup.
 * That method copies the partner's IČ, DIČ and first address, and under conditions read from the
 * owning document panel also its first bank account. The owning form reads the fields through the
 * getters and hides rows it doesn't need with the remove methods.
 */
package cz.sysazo.okbaseone.panely.doklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.lib.AdresaAreaPopup;
import cz.sysazo.okbaseone.lib.InterfaceZmenaPopupListener;
import cz.sysazo.okbaseone.lib.OKTextFieldPopup;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupPartner;
import cz.sysazo.okbaseone.panely.DokladPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Partner dokladu: název, IČ, DIČ, adresa a bankovní účet partnera.
 */
public class DokladPanelPartner extends OKPanel implements InterfaceZmenaPopupListener
{
    /**
     * Owning document panel, set only by the one-argument constructor and read in zmenaTextuPopup
     * for its state and document data.
     */
    private DokladPanel panel = null;

    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel partnerLabel = new JLabel();
    private OKTextFieldPopupPartner partnerField = new OKTextFieldPopupPartner();
    private JLabel icLabel = new JLabel();
    private OKTextField icField = new OKTextField();
    private JLabel dicLabel = new JLabel();
    private OKTextField dicField = new OKTextField();
    private JLabel adresaLabel = new JLabel();
    private AdresaAreaPopup adresaArea = new AdresaAreaPopup();
    private JLabel ucetLabel = new JLabel();
    private OKTextFieldPopup ucetField = new OKTextFieldPopup();

    public DokladPanelPartner()
    {
        jbInit();
    }

    /**
     * The layout is built first, then the listener is attached. Only this constructor attaches it,
     * so partner selection fills the other fields only when a document panel is present to answer
     * getStav and getData.
     */
    public DokladPanelPartner(DokladPanel _panel)
    {
        panel = _panel;
        jbInit();
        partnerField.addZmenaPopupListener(this);
    }

    private void jbInit()
    {
        this.setLayout(gridBagLayout1);
        this.setBorder(BorderFactory.createTitledBorder(" Partner "));
        partnerLabel.setText("Partner:");
        partnerField.setToolTipText("Partner");
        partnerField.setPreferredSize(new Dimension(250, 20));
        icLabel.setText("IČ:");
        icField.setToolTipText("IČ partnera");
        icField.setPreferredSize(new Dimension(80, 20));
        dicLabel.setText("DIČ:");
        dicField.setToolTipText("DIČ partnera");
        dicField.setPreferredSize(new Dimension(100, 20));
        adresaLabel.setText("Adresa:");
        adresaArea.setToolTipText("Adresa partnera");
        ucetLabel.setText("Účet partnera:");
        ucetField.setToolTipText("Bankovní účet partnera");

        this.add(partnerLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // Rows 0, 2 and 3 span columns 1 to 3 and stretch horizontally. Row 1 puts IČ in column 1
        // and the right-aligned DIČ label and its field in columns 2 and 3, so both fit on one
        // line.
        this.add(partnerField, new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        this.add(icLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(icField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(dicLabel, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(dicField, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // The address label anchors NORTHWEST so it stays level with the first line of the
        // multi-line address area.
        this.add(adresaLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(adresaArea, new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        this.add(ucetLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        this.add(ucetField, new GridBagConstraints(1, 3, 3, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    }

    //Pri zmene partnera doplni IC, DIC, prvni adresu a (u prijatych dokladu, ne pri hledani) prvni ucet partnera
    public void zmenaTextuPopup(Component c, Object data)
    {
        // Reacts only to events from the partner field that carry a Partner object; any other
        // source or data type leaves all fields unchanged.
        if ( c.equals(partnerField) && data instanceof Partner )
        {
            Partner partner = (Partner)data;
            icField.setText(partner.getKmenoveUdaje().getIc());
            dicField.setText(partner.getKmenoveUdaje().getDic());
            // The first address is set both as the area's linked object and as its displayed
            // content.
            adresaArea.setOdkaz(partner.getPrvniAdresa());
            adresaArea.setAdresa(partner.getPrvniAdresa());
            // The account is filled only when the document panel's state isn't 4, the document
            // isn't issued and the partner has an account. Otherwise any link and text left from a
            // previous partner are cleared; for example, on an issued document the account field
            // ends up empty even if the partner has accounts.
            if ( panel.getStav() != 4 && !panel.getData().isVydany() && partner.maBUcet() )
            {
                ucetField.setOdkaz(partner.getPrvniBUcet());
                ucetField.setText(partner.getPrvniBUcet().toTextField());
            }
            else
            {
                ucetField.setOdkaz(null);
                ucetField.setText("");
            }
        }
    }

    /**
     * Each remove method takes out a label together with its field; the remaining rows keep the
     * constraints set in jbInit.
     */
    public void removeAdresa()
    {
        remove(adresaLabel);
        remove(adresaArea);
    }

    public void removeUcet()
    {
        remove(ucetLabel);
        remove(ucetField);
    }

    public void removeIC()
    {
        remove(icLabel);
        remove(icField);
    }

    public void removeDIC()
    {
        remove(dicLabel);
        remove(dicField);
    }

    public OKTextFieldPopupPartner getPartnerField()
    {
        return partnerField;
    }

    public OKTextField getIcField()
    {
        return icField;
    }

    public OKTextField getDicField()
    {
        return dicField;
    }

    public AdresaAreaPopup getAdresaArea()
    {
        return adresaArea;
    }

    public OKTextFieldPopup getUcetField()
    {
        return ucetField;
    }

    public JLabel getUcetLabel()
    {
        return ucetLabel;
    }
}
