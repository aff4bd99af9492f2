/*
 * Builds the form for viewing and entering one accounting document (doklad) and turns its input
 * back into a record. Four sub-panels (header, partner, other, total) are created with a reference
 * to this panel, laid out in a grid by jbInit, and filled from a DokladDenik by setData.
 * getVysledek validates the fields in a fixed order and returns either a new TableRowDoklad or an
 * error message String. Listener callbacks keep the period, currency and series combos and the
 * shown data in step with changes elsewhere. The value of getStav() decides which fields are
 * filled, read-only or mandatory.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.InterfaceZmenaPopupListener;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.doklad.DokladPanelHlavicka;
import cz.sysazo.okbaseone.panely.doklad.DokladPanelOstatni;
import cz.sysazo.okbaseone.panely.doklad.DokladPanelPartner;
import cz.sysazo.okbaseone.panely.doklad.DokladPanelSoucet;
import cz.sysazo.okbaseone.panely.listenery.CMenaListener;
import cz.sysazo.okbaseone.panely.listenery.CRadaListener;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import org.apache.log4j.Logger;

/**
 * The panel registers itself as listener for popup text changes, period updates, document journal
 * updates, currency updates and series updates. Each callback acts only on its own action codes
 * and ignores the rest. The whole form lives in hlavniPanel, which jbInit places into the viewport
 * inherited from the superclass.
 */
public class DokladPanel extends OKPanelOKbaseOne implements InterfaceZmenaPopupListener, ObdobiListener, DokladDenikListener, CMenaListener, CRadaListener
{
   /** global Log4j logger **/
	private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.DokladPanel");


   /**
    * The document journal shown by the panel. getVysledek reads it for every value the form does
    * not edit, such as pairing, payment, lock and link fields. updateDokladDenik swaps it out when
    * action 901 arrives for the same document id.
    */
   protected DokladDenik data = new DokladDenik();

   /**
    * Container for the four sub-panels; jbInit gives it a GridBagLayout and adds it to the
    * viewport.
    */
   private OKPanel hlavniPanel = new OKPanel();
   private GridBagLayout gridBagLayout1 = new GridBagLayout();
   /**
    * These default instances are only used by the no-argument constructor. The other constructor
    * replaces them with instances that know this panel before jbInit runs. jbInit therefore always
    * lays out whichever instances the fields hold at that moment.
    */
   private DokladPanelOstatni ostatniPanel = new DokladPanelOstatni();
   private DokladPanelHlavicka hlavickaPanel = new DokladPanelHlavicka();
   private DokladPanelPartner partnerPanel = new DokladPanelPartner();
   private DokladPanelSoucet soucetPanel = new DokladPanelSoucet();






   /**
    * Only builds the layout around the default sub-panels. There is no frame and no setData call,
    * so nothing is filled from data.
    */
   public DokladPanel()
   {
      jbInit();
   }

   /**
    * The order matters. The sub-panels must be rebuilt with this panel before jbInit adds them and
    * registers the partner listener. setData comes last because it needs both the frame from the
    * superclass and the finished components.
    */
   public DokladPanel(OKInternalFrameOKbaseOne _frame, DokladDenik _data)
   {
      super(_frame);
      data=_data;
      // The header panel also receives the state, unlike the other three sub-panels.
      hlavickaPanel = new DokladPanelHlavicka(this,getStav());
      partnerPanel = new DokladPanelPartner(this);
      ostatniPanel = new DokladPanelOstatni(this);
      soucetPanel = new DokladPanelSoucet(this);
      jbInit();
      // In state 1 the lock icon label is taken out of the header after layout. setData later sets
      // an icon on a label that is no longer shown.
      if ( getStav() == 1 ) hlavickaPanel.remove(hlavickaPanel.getIkonaUzamceniLabel());
      setData();
   }


   //Inicializace komponent
   private void jbInit()
   {
      // Starting size of 691 by 549 pixels.
      this.setSize(new Dimension(691, 549));
      hlavniPanel.setLayout(gridBagLayout1);
      // Grid placement: header at column 0 row 0, and partner at column 1 spanning rows 0 and 1.
      // The other panel sits at column 0 spanning rows 1 and 2, and the total at column 1 row 2.
      // All cells fill both directions with 2-pixel insets and zero weights.
      hlavniPanel.add(hlavickaPanel,         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
      hlavniPanel.add(partnerPanel,          new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
      hlavniPanel.add(ostatniPanel,       new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
      hlavniPanel.add(soucetPanel,         new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
      // The assembled grid goes into the viewport, so the superclass supplies scrolling around it.
      this.getViewport().add(hlavniPanel, null);

      //nastaveni listeneru
      partnerPanel.getPartnerField().addZmenaPopupListener(this);
   }

   //Metoda provede nastaveni dat (a jejich vzhledu ve formati) na pozadanou hodnotu
   private void setData()
   {
      // Fields are filled only in states 1, 2 and 3. In any other state, such as 4, the components
      // keep their initial contents.
      if ( getStav() == 1 || getStav() == 2 || getStav() == 3 )
      {
         TableRowDoklad d = data.getDoklad();

         //Nastaveni hlavicky
         hlavickaPanel.getTypCombo().setSelectedItem(d.getTyp());
         // The same icon from data is used for the type label and the frame icon, and the title
         // text depends on the state.
         hlavickaPanel.getIkonaTypLabel().setIcon(data.getIkona());
         frame.setFrameIcon(data.getIkona());
         frame.setTitle(data.getTitulek(getStav()));

         hlavickaPanel.getRadaCombo().setSelectedItem(d.getRada());
         hlavickaPanel.getObdobiCombo().setSelectedItem(d.getObdobi());
         // A null document number is shown as an empty field rather than the text "null".
         hlavickaPanel.getCisloField().setText((d.getCislo()!=null?d.getCislo().toString():""));
         hlavickaPanel.getDatumVystaveniField().setDatum(d.getDVystav());
         hlavickaPanel.getDatumUskutecneniField().setDatum(d.getDUskut());
         hlavickaPanel.getDatumSplatnostiField().setDatum(d.getDSplat());

         //Soucet
         soucetPanel.getCastkaField().setText(d.getCastka());
         // Foreign currency amount, code and rate are only written when the document is in foreign
         // currency. Otherwise those fields keep whatever they held before.
         if ( data.isVCiziMene() )
         {
            soucetPanel.getCastkaCMField().setText(d.getCastkaCM());
            soucetPanel.getKodCMCombo().setSelectedItem(d.getKodCM());
            soucetPanel.getKurzField().setText(d.getKurz());
         }
         //Partner
         if ( data.getPartner() != null && data.getPartner().getKmenoveUdaje() != null && data.getPartner().getKmenoveUdaje().getPartnerId() != null )
         {
            // Partner data is shown only when the partner, its master data and its partner id are
            // all present. The field keeps the Partner object as its reference, and getVysledek
            // later reads the id from that reference, not from the text.
            partnerPanel.getPartnerField().setOdkaz(data.getPartner());
            partnerPanel.getPartnerField().setText(data.getPartner().getKmenoveUdaje().getNazev());
            partnerPanel.getIcField().setText(data.getPartner().getKmenoveUdaje().getIc());
            partnerPanel.getDicField().setText(data.getPartner().getKmenoveUdaje().getDic());
            // The stored address id is used as a position in the partner's address list. The same
            // lookup feeds both the reference and the displayed address.
            partnerPanel.getAdresaArea().setOdkaz(data.getPartner().getAdresuDlePoradi(data.getDoklad().getAdresaId()));
            partnerPanel.getAdresaArea().setAdresa(data.getPartner().getAdresuDlePoradi(data.getDoklad().getAdresaId()));
            // The bank account is looked up the same way, by the position stored in the document.
            TableRowBUcet ucetPartnera = data.getPartner().getBUcetDlePoradi(data.getDoklad().getBUcetId());
            // The account is shown only when the document is not issued (isVydany false) and the
            // lookup found an account. In every other case the account field is emptied.
            if ( !data.isVydany() && ucetPartnera != null )
            {
               partnerPanel.getUcetField().setOdkaz(ucetPartnera);
               partnerPanel.getUcetField().setText(ucetPartnera.toTextField());
            }
            else
            {
               partnerPanel.getUcetField().setOdkaz(null);
               partnerPanel.getUcetField().setText("");
            }
         }
         else
         {
            // Every partner field is cleared here. A document reloaded through action 901 without
            // a partner must not keep the previous partner's values.
            partnerPanel.getPartnerField().setOdkaz(null);
            partnerPanel.getPartnerField().setText("");
            partnerPanel.getIcField().setText("");
            partnerPanel.getDicField().setText("");
            partnerPanel.getAdresaArea().setOdkaz(null);
            partnerPanel.getAdresaArea().setAdresa(null);
            partnerPanel.getUcetField().setOdkaz(null);
            partnerPanel.getUcetField().setText("");
         }
         //Ostatni
         ostatniPanel.getVsField().setText((d.getVS()!=null?d.getVS().toString():""));
         ostatniPanel.getTextField().setText(d.getText());
         // Only the value "N", in any letter case, shows the unlocked icon. Any other value, null
         // included, shows the locked icon.
         if ( "N".equalsIgnoreCase(d.getUzamceno()) )
         {
            hlavickaPanel.getIkonaUzamceniLabel().setIcon(Ikony.I_ODEMCENI);
         }
         else
         {
            hlavickaPanel.getIkonaUzamceniLabel().setIcon(Ikony.I_UZAMCENI);
         }
      }
   }

   //Metoda provede nastaveni pritomnosti jen-cteni na dane komponenty
   public void setJenCteni(boolean cti)
   {
      //Zobrazim v jen pro cteni
      super.setJenCteni(cti);
      //V zavislosti na typu okna provedu dopolneni metody
      if ( getStav()!=4 )
      {
         // Outside state 4 the restrictions below are applied regardless of cti, so these fields
         // stay read-only even when cti is false. The type combo is always read-only, and the
         // series combo is read-only in state 2.
         hlavickaPanel.getTypCombo().setJenCteni(true);
         if ( getStav()==2 ) hlavickaPanel.getRadaCombo().setJenCteni(true);
         // The number stays editable only in state 1 when the current number is exactly 1; there
         // it follows cti. Example: state 1 with number 1 and cti false gives an editable field,
         // while state 1 with number 5 gives a read-only field.
         if ( getStav() == 1 && data.getDoklad().getCislo() != null && data.getDoklad().getCislo().intValue() == 1 )
            hlavickaPanel.getCisloField().setJenCteni(cti);
         else
            hlavickaPanel.getCisloField().setJenCteni(true);
         // Both amounts and the partner's IC and DIC are read-only. In this class the amounts
         // change only through setData, setCastka and setCastkaCM.
         soucetPanel.getCastkaField().setJenCteni(true);
         soucetPanel.getCastkaCMField().setJenCteni(true);
         partnerPanel.getIcField().setJenCteni(true);
         partnerPanel.getDicField().setJenCteni(true);
      }
   }

   /**
    * Mandatory flags are set only outside state 4. The series is not flagged in state 2, where
    * setJenCteni also locks it. The number follows the same state 1, number 1 rule as setJenCteni
    * and is otherwise never mandatory. Text, variable symbol and partner fields are not touched
    * here.
    */
   public void setPovinnost(boolean p)
   {
      if ( getStav()!=4 )
      {
         if ( getStav()!=2 ) hlavickaPanel.getRadaCombo().setPovinny(p);
         hlavickaPanel.getObdobiCombo().setPovinny(p);
         if ( getStav() == 1 && data.getDoklad().getCislo() != null && data.getDoklad().getCislo().intValue() == 1 )
            hlavickaPanel.getCisloField().setPovinny(p);
         else
            hlavickaPanel.getCisloField().setPovinny(false);
         hlavickaPanel.getDatumVystaveniField().setPovinny(p);
         hlavickaPanel.getDatumUskutecneniField().setPovinny(p);
         hlavickaPanel.getDatumSplatnostiField().setPovinny(p);
         soucetPanel.getKodCMCombo().setPovinny(p);
         soucetPanel.getKurzField().setPovinny(p);
      }
   }

   /**
    * Writes the amount into the read-only amount field; the Double goes straight to the field's
    * setText.
    */
   public void setCastka(Double c)
   {
      soucetPanel.getCastkaField().setText(c);
   }

   /**
    * Same as setCastka for the foreign currency amount.
    */
   public void setCastkaCM(Double c)
   {
      soucetPanel.getCastkaCMField().setText(c);
   }

   /**
    * Returns the raw rate text without checking it; only getVysledek tests its format.
    */
   public String getKurzFieldValue()
   {
      return soucetPanel.getKurzField().getText();
   }

   //Tato metoda podle stavu zesynchronizuje value v jednotlivych polich se zapsanym textem nebo vraci textovou hlasku o chybnem udaji v poli
   public Object getVysledek()
   {
      // Checks run in a fixed order and stop at the first failure. On failure the offending field
      // gets focus and a Czech message String is returned. On success a new TableRowDoklad is
      // returned, so callers must test the result type. The first two checks require real series
      // and period objects in the combos, not free text.
      if ( hlavickaPanel.getRadaCombo().getSelectedItemOKbaseOne() instanceof TableRowCRada )
      {
         if ( hlavickaPanel.getObdobiCombo().getSelectedItemOKbaseOne() instanceof TableRowObdobi )
         {
            if ( !"".equals(hlavickaPanel.getCisloField().getText()) )
            {
               // isInteger is tested first, so the two Integer parses cannot fail. The value must
               // then lie between -99999 and 99999. Example: "-5" passes, while "123456" fails
               // with the range message.
               if ( OKFceOKbaseOne.isInteger(hlavickaPanel.getCisloField().getText()) && new Integer(hlavickaPanel.getCisloField().getText()).intValue()<=99999 &&
                    new Integer(hlavickaPanel.getCisloField().getText()).intValue()>=-99999 )
               {
                  if ( !"".equals(hlavickaPanel.getDatumVystaveniField().getText()) )
                  {
                     // The issue date text must be in a recognised date format before getDatum is
                     // relied on in the checks below.
                     if ( OKFceOKbaseOne.isDate(hlavickaPanel.getDatumVystaveniField().getText()) )
                     {
                        //kontroly data uskutecneni se provadi jen, pokud puvodni DUSKUT nespada do uzamceneho obdobi
                        if ( GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut()) ||
                             !"".equals(hlavickaPanel.getDatumUskutecneniField().getText()) )
                        {
                           // When the stored date of taxable supply falls in a locked period,
                           // every check on that date is skipped. The stored date is then kept at
                           // the point where the record is built.
                           if ( GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut()) ||
                                OKFceOKbaseOne.isDate(hlavickaPanel.getDatumUskutecneniField().getText()) )
                           {
                              // getObdobiTR returns null when the entered date falls in no
                              // accounting period, and that case is rejected here.
                              if ( GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut()) ||
                                   GlobalniData.getObdobiTR(hlavickaPanel.getDatumUskutecneniField().getDatum())!=null )
                              {
                                 // This check relies on the previous one, which already ruled out
                                 // a null period. A period whose state is "Z" is rejected.
                                 if ( GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut()) ||
                                      !"Z".equals(GlobalniData.getObdobiTR(hlavickaPanel.getDatumUskutecneniField().getDatum()).getStav()) )
                                 {
                                    // The check passes when the issue date has no period or its
                                    // period equals the selected one. Otherwise the user is asked;
                                    // answering yes continues, and answering no returns the
                                    // message. Example: issue date in a different period than the
                                    // combo, answered no, focuses the issue date.
                                    if ( GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut()) ||
                                         GlobalniData.getObdobi(hlavickaPanel.getDatumVystaveniField().getDatum()) == null ||
                                         GlobalniData.getObdobi(hlavickaPanel.getDatumVystaveniField().getDatum()).equals(((TableRowObdobi)hlavickaPanel.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi()) ||
                                         OKFceOKbaseOne.isDotazANO_NE(this,"Opravdu si přejete, aby datum vystavení,\n spadalo mimo období uvedené v položce Období?","Upozornění") )
                                    {
                                       // Same confirmation for the date of taxable supply against
                                       // the selected period. A refusal focuses the period combo
                                       // instead of the date.
                                       if ( GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut()) ||
                                            GlobalniData.getObdobi(hlavickaPanel.getDatumUskutecneniField().getDatum()) == null ||
                                            GlobalniData.getObdobi(hlavickaPanel.getDatumUskutecneniField().getDatum()).equals(((TableRowObdobi)hlavickaPanel.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi()) ||
                                            OKFceOKbaseOne.isDotazANO_NE(this,"Opravdu si přejete, aby na dokladu bylo jiné období,\n než do jakého bude doklad účtován podle datumu uskutečnění?","Upozornění") )
                                       {
                                          if ( !"".equals(hlavickaPanel.getDatumSplatnostiField().getText()) )
                                          {
                                             if ( OKFceOKbaseOne.isDate(hlavickaPanel.getDatumSplatnostiField().getText()) )
                                             {
                                                // Compares milliseconds, so an equal date is
                                                // allowed. Example: issued on the 10th and due on
                                                // the 10th passes, but due on the 9th fails.
                                                if ( hlavickaPanel.getDatumSplatnostiField().getDatum().getTime() >= hlavickaPanel.getDatumVystaveniField().getDatum().getTime() )
                                                {

                                                   // The note text may be empty but may not exceed 64
                                                   // characters.
                                                   if ( ostatniPanel.getTextField().getText().length()<=64 )
                                                   {
                                                            // Computed once and reused for both the checks and
                                                            // the record building below.
                                                            boolean jeZavreneObdobi = GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut());
                                                            // A document counts as paired when either pairing
                                                            // reference, PCDAL or PCMD, is set.
                                                            boolean jeParovan = data.getDoklad().getPCDAL() != null || data.getDoklad().getPCMD() != null;

                                                            // A currency code must be selected only for a
                                                            // foreign currency document that is not paired. A
                                                            // paired document later takes its stored code
                                                            // instead.
                                                            if ( data.isVCiziMene() == false ||  (jeParovan || soucetPanel.getKodCMCombo().getSelectedItemOKbaseOne() instanceof TableRowCMena) )
                                                            {
                                                               // A rate must be entered for foreign currency unless
                                                               // the stored date is in a locked period, where the
                                                               // stored rate is used.
                                                               if ( data.isVCiziMene() == false ||  jeZavreneObdobi || !"".equals(soucetPanel.getKurzField().getText()) )
                                                               {
                                                                  // The rate must parse as a double and pass
                                                                  // isCisloXteckaY with limits 9 and 9, matching the
                                                                  // range given in the message.
                                                                  if ( data.isVCiziMene() == false ||  jeZavreneObdobi || (OKFceOKbaseOne.isDouble(soucetPanel.getKurzField().getText()) && OKFceOKbaseOne.isCisloXteckaY(soucetPanel.getKurzField().getText(),9,9)) )
                                                                  {
                                                                     //vytvorim doklad z hodnot v polich
                                                                     TableRowDoklad doklad = new TableRowDoklad();
                                                                     // Only in state 2 does the new record carry the
                                                                     // existing document id. In other states the id is
                                                                     // left unset.
                                                                     if ( getStav() == 2 )
                                                                     {
                                                                        doklad.setDokladId(data.getDoklad().getDokladId());
                                                                     }
                                                                     //ostatni
                                                                     doklad.setTyp(data.getDoklad().getTyp());
                                                                     //hlavicka
                                                                     doklad.setRada(((TableRowCRada)hlavickaPanel.getRadaCombo().getSelectedItemOKbaseOne()).getKod());
                                                                     doklad.setObdobi(((TableRowObdobi)hlavickaPanel.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi());
                                                                     // This parse cannot fail, because the number text
                                                                     // passed the isInteger check earlier.
                                                                     doklad.setCislo(new Integer(hlavickaPanel.getCisloField().getText()));
                                                                     doklad.setDVystav(hlavickaPanel.getDatumVystaveniField().getDatum());
                                                                     // In a locked period the stored date of taxable
                                                                     // supply is kept, which is why its field was never
                                                                     // validated.
                                                                     if ( GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut()) )
                                                                        doklad.setDUskut(data.getDoklad().getDUskut());
                                                                     else
                                                                        doklad.setDUskut(hlavickaPanel.getDatumUskutecneniField().getDatum());
                                                                     doklad.setDSplat(hlavickaPanel.getDatumSplatnostiField().getDatum());
                                                                     //je-li cizi mena, u parovaneho dokladu se pouzije ulozeny kod CM
                                                                     //a v zavrenem obdobi ulozeny kurz
                                                                     if ( data.isVCiziMene() )
                                                                     {
                                                                        // Paired documents keep the stored currency code,
                                                                        // because the combo may hold no selection for them.
                                                                        if ( jeParovan )
                                                                        {
                                                                           doklad.setKodCM(data.getDoklad().getKodCM());
                                                                        }
                                                                        else
                                                                        {
                                                                           doklad.setKodCM(((TableRowCMena)soucetPanel.getKodCMCombo().getSelectedItemOKbaseOne()).getKod());
                                                                        }
                                                                        // In a locked period the stored rate is used.
                                                                        // Otherwise the checked field text is parsed.
                                                                        if ( jeZavreneObdobi )
                                                                           doklad.setKurz(data.getDoklad().getKurz());
                                                                        else
                                                                           doklad.setKurz(new Double(soucetPanel.getKurzField().getText()));
                                                                        // The KS value is cleared for foreign currency
                                                                        // documents.
                                                                        doklad.setKS(null);
                                                                     }
                                                                     else
                                                                     {
                                                                        // A domestic document gets no currency code. Its
                                                                        // rate is not set at all here.
                                                                        doklad.setKodCM(null);
                                                                     }
                                                                     //partner
                                                                     if ( partnerPanel.getPartnerField().getOdkaz() != null )
                                                                     {
                                                                        // The partner id comes from the Partner object held
                                                                        // as the field reference. Address and account
                                                                        // positions are copied only when their fields also
                                                                        // hold references.
                                                                        doklad.setPartnerId(((Partner)partnerPanel.getPartnerField().getOdkaz()).getKmenoveUdaje().getPartnerId());

                                                                        if ( partnerPanel.getAdresaArea().getOdkaz() != null )
                                                                        {
                                                                           doklad.setAdresaId(((TableRowAdresa)partnerPanel.getAdresaArea().getOdkaz()).getPoradi());
                                                                        }
                                                                        else
                                                                        {
                                                                           doklad.setAdresaId(null);
                                                                        }
                                                                        if ( partnerPanel.getUcetField().getOdkaz() != null )
                                                                        {
                                                                           doklad.setBUcetId(((TableRowBUcet)partnerPanel.getUcetField().getOdkaz()).getPoradi());
                                                                        }
                                                                        else
                                                                        {
                                                                           doklad.setBUcetId(null);
                                                                        }
                                                                     }
                                                                     else
                                                                     {
                                                                        // Without a partner reference, the partner, account
                                                                        // and address ids are all cleared.
                                                                        doklad.setPartnerId(null);
                                                                        doklad.setBUcetId(null);
                                                                        doklad.setAdresaId(null);
                                                                     }
                                                                     //ostatni
                                                                     doklad.setDPP(data.getDoklad().getDPP());
                                                                     // Payment and pairing values are copied unchanged
                                                                     // from the loaded data, because the form does not
                                                                     // edit them.
                                                                     doklad.setPredPP(data.getDoklad().getPredPP());
                                                                     doklad.setPredPPCM(data.getDoklad().getPredPPCM());
                                                                     doklad.setZapl(data.getDoklad().getZapl());
                                                                     doklad.setZaplCM(data.getDoklad().getZaplCM());
                                                                     doklad.setPCMD(data.getDoklad().getPCMD());
                                                                     doklad.setPCDAL(data.getDoklad().getPCDAL());
                                                                     doklad.setPCVazba(data.getDoklad().getPCVazba());
                                                                     doklad.setUzamceno(data.getDoklad().getUzamceno());
                                                                     // In state 1 the record gets the current time. Other
                                                                     // states keep the stored time.
                                                                     if ( getStav() == 1 )
                                                                        doklad.setCasZn(new java.util.Date());
                                                                     else
                                                                        doklad.setCasZn(data.getDoklad().getCasZn());
                                                                     doklad.setVazba(data.getDoklad().getVazba());

                                                                     // An empty note is stored as null rather than as an
                                                                     // empty string.
                                                                     if ( "".equals(ostatniPanel.getTextField().getText()) )
                                                                        doklad.setText(null);
                                                                     else
                                                                        doklad.setText(ostatniPanel.getTextField().getText());

                                                                     // A successful result is always a fresh object. The
                                                                     // data field itself is not modified by this method.
                                                                     return doklad;
                                                                  }
                                                                  else
                                                                  {
                                                                     // Each failure branch below focuses the field that
                                                                     // caused it before returning its message.
                                                                     soucetPanel.getKurzField().requestFocusInWindow();
                                                                     return "Špatný formát kurzu CM (povolený rozsah (-999 999 999,999 999 999 - +999 999 999,999 999 999)";
                                                                  }
                                                               }
                                                               else
                                                               {
                                                                  soucetPanel.getKurzField().requestFocusInWindow();
                                                                  return "Prosím zadejte kurz CM";
                                                               }
                                                            }
                                                            else
                                                            {
                                                               soucetPanel.getKodCMCombo().requestFocusInWindow();
                                                               return "Prosím zadejte kód cizí měny";
                                                            }
                                                   }
                                                   else
                                                   {
                                                      ostatniPanel.getTextField().requestFocusInWindow();
                                                      return "Text je moc dlouvý. Prosím zadejte max. 64 znaků";
                                                   }
                                                }
                                                else
                                                {
                                                   hlavickaPanel.getDatumSplatnostiField().requestFocusInWindow();
                                                   return "Datum splatnosti nesmí být před datem vystavení";
                                                }
                                             }
                                             else
                                             {
                                                hlavickaPanel.getDatumSplatnostiField().requestFocusInWindow();
                                                return "Špatný formát data splatnosti (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
                                             }
                                          }
                                          else
                                          {
                                             hlavickaPanel.getDatumSplatnostiField().requestFocusInWindow();
                                             return "Prosím zadejte datum splatnosti";
                                          }
                                       }
                                       else
                                       {
                                          hlavickaPanel.getObdobiCombo().requestFocusInWindow();
                                          return "Na dokladu bude zobrazeno jiné období, než do kterého bude zaúčtován";
                                       }
                                    }
                                    else
                                    {
                                       hlavickaPanel.getDatumVystaveniField().requestFocusInWindow();
                                       return "Datum vystavení spadá mimo období uvedené v položce Období";
                                    }
                                 }
                                 else
                                 {
                                    hlavickaPanel.getDatumUskutecneniField().requestFocusInWindow();
                                    return "Datum uskutečnění spadá do zavřeného účetního období";
                                 }
                              }
                              else
                              {
                                 hlavickaPanel.getObdobiCombo().requestFocusInWindow();
                                 return "Datum uskutečnění spadá mimo všechna účetní období";
                              }
                           }
                           else
                           {
                              hlavickaPanel.getDatumUskutecneniField().requestFocusInWindow();
                              return "Špatný formát data uskutečnění účetního případu (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
                           }
                        }
                        else
                        {
                           hlavickaPanel.getDatumUskutecneniField().requestFocusInWindow();
                           return "Prosím zadejte datum uskutečnění účetního případu";
                        }
                     }
                     else
                     {
                        hlavickaPanel.getDatumVystaveniField().requestFocusInWindow();
                        return "Špatný formát data vystavení dokladu (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
                     }
                  }
                  else
                  {
                     hlavickaPanel.getDatumVystaveniField().requestFocusInWindow();
                     return "Prosím zadejte datum vystavení dokladu";
                  }
               }
               else
               {
                  hlavickaPanel.getCisloField().requestFocusInWindow();
                  return "Špatný formát čísla dokladu (povolený rozsah -99999 - +99999)";
               }
            }
            else
            {
               hlavickaPanel.getCisloField().requestFocusInWindow();
               return "Prosím zadejte číslo dokladu";
            }
         }
         else
         {
            hlavickaPanel.getObdobiCombo().requestFocusInWindow();
            return "Prosím zadejte účetní období";
         }
      }
      else
      {
         hlavickaPanel.getRadaCombo().requestFocusInWindow();
         return "Prosím zadejte číselnou řadu dokladu";
      }
   }


   //Pri zmene partnera dojde ke zmene data splatnosti dle spl. pohl. partnera
   public void zmenaTextuPopup(Component c, Object data)
   {
      // Reacts only when the partner field reports a Partner object. The due date becomes the
      // issue date plus the partner's SplPohl days. Example: issued 28 February with 14 days in a
      // non-leap year gives 14 March. With an empty issue date nothing changes.
      if ( c.equals(partnerPanel.getPartnerField()) && data instanceof Partner )
      {
         Partner partner = (Partner)data;
         if ( hlavickaPanel.getDatumVystaveniField().getDatum() != null )
         {
            hlavickaPanel.getDatumSplatnostiField().setDatum(getDatumVystaveniPlusDny(partner.getKmenoveUdaje().getSplPohl().intValue()));
         }
      }
   }

   //datum vystaveni posunute o dany pocet kalendarnich dni (i pres zmenu letniho casu)
   private java.util.Date getDatumVystaveniPlusDny(int dny)
   {
      // The calendar adds whole calendar days instead of a fixed number of milliseconds, so a
      // daylight saving shift does not move the time of day. Example: 31 January plus 30 days in a
      // non-leap year gives 2 March.
      java.util.Calendar datum = java.util.Calendar.getInstance();
      datum.setTime(hlavickaPanel.getDatumVystaveniField().getDatum());
      datum.add(java.util.Calendar.DAY_OF_MONTH, dny);
      return datum.getTime();
   }

   /**
    * Gives callers direct access to the note field of the other panel.
    */
   public OKTextField getTextField()
   {
      return ostatniPanel.getTextField();
   }

   /**
    * Runs only when the issue date holds a valid date. It first rewrites the date to show it in
    * the standard format. An empty date of taxable supply is then filled with the issue date. The
    * due date is recomputed from the partner's days, or from the global default when there is no
    * partner. This overwrites a due date the user typed, every time focus leaves a valid issue
    * date. With neither a partner nor a global default, the due date is left as it is.
    */
   public void datumVystaveniField_focusLost(FocusEvent e)
   {
      //zobrazim ve formatu
      if ( hlavickaPanel.getDatumVystaveniField().getDatum()!=null )
      {
         hlavickaPanel.getDatumVystaveniField().setDatum(hlavickaPanel.getDatumVystaveniField().getDatum());
         //Pri prvotnim zadavani data se automaticky nastavi datum duzp a splatnost dle nastaveni
         if ( "".equals(hlavickaPanel.getDatumUskutecneniField().getText()) )
         {
            hlavickaPanel.getDatumUskutecneniField().setDatum(hlavickaPanel.getDatumVystaveniField().getDatum());
         }
         if ( partnerPanel.getPartnerField().getOdkaz() != null )
         {
            hlavickaPanel.getDatumSplatnostiField().setDatum(getDatumVystaveniPlusDny(((Partner)partnerPanel.getPartnerField().getOdkaz()).getKmenoveUdaje().getSplPohl().intValue()));
         }
         else
         {
            if ( GlobalniData.getParamUJ().getSplatnost()!=null )
            {
               hlavickaPanel.getDatumSplatnostiField().setDatum(getDatumVystaveniPlusDny(GlobalniData.getParamUJ().getSplatnost().intValue()));
            }
         }
      }
   }

   /**
    * Code 1 appends the period to the combo. Any other code searches for the first item with the
    * same period value. Code 193 removes that item. Code 2 removes it and appends the new object,
    * so the period moves to the end of the list. Other codes find the item and change nothing.
    */
   public void updateObdobi(int stav, TableRowObdobi ob)
   {

      if(stav == 1){

         hlavickaPanel.getObdobiCombo().addItem(ob);
   }
      else{
         for (int i=0; i<hlavickaPanel.getObdobiCombo().getItemCount(); i++){
           Object item = hlavickaPanel.getObdobiCombo().getItemAt(i);
           if(item instanceof TableRowObdobi)
           if(((TableRowObdobi)item).getObdobi().equals(ob.getObdobi()))
           {
             if (stav == 193)
            {
               hlavickaPanel.getObdobiCombo().removeItemAt(i);
        }
        else if(stav == 2)
             {
                hlavickaPanel.getObdobiCombo().removeItemAt(i);
                hlavickaPanel.getObdobiCombo().addItem(ob);
              }
       // Stops after the first match, so only one equal item is ever removed or replaced.
       return;
           }
         }
      }
   }

   /**
    * Returns the live data object, which updateDokladDenik can replace with a new one.
    */
   public DokladDenik getData() {
      return data;
   }

   public DokladPanelHlavicka getHlavickaPanel() {
      return hlavickaPanel;
   }

   public DokladPanelOstatni getOstatniPanel() {
      return ostatniPanel;
   }

   public DokladPanelSoucet getSoucetPanel() {
      return soucetPanel;
   }

   public OKPanel getHlavniPanel() {
      return hlavniPanel;
   }

   /**
    * Acts only when the incoming journal has an id, this panel is not in state 1, its own data has
    * an id, and both ids are equal. Code 901 replaces the data and refills every field. Code 902
    * passes the document on to the other overload. For any action on a matching id,
    * fireSetNezmeneny is called afterwards.
    */
   public void updateDokladDenik(int akce, DokladDenik _data){
      if(_data != null && _data.getDoklad().getDokladId() != null && getStav() != 1 && data.getDoklad().getDokladId() != null){
         if(data.getDoklad().getDokladId().longValue() == _data.getDoklad().getDokladId().longValue()){
          switch (akce) {
            case 901:
               data=_data;
               setData();
               break;
            case 902:
               // Delegates with the document row; the overload checks the id again before acting.
               updateDokladDenik(akce, _data.getDoklad());
               break;
          }
          fireSetNezmeneny();
        }
      }
   }

   /**
    * Matches on the document id like the DokladDenik overload. It reads _data.getDokladId()
    * without its own null check.
    */
   public void updateDokladDenik(int akce, TableRowDoklad _data)
   {
      if(data.getDoklad().getDokladId() != null && data.getDoklad().getDokladId().longValue() == _data.getDokladId().longValue()){
         switch (akce) {
            case 902:
               // For code 902, the application receives action 1004 together with this panel's
               // frame.
               AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1004, frame));
               break;
         }
      }

   }

   /**
    * Returns the partner panel that jbInit placed in column 1 of the grid.
    */
   public DokladPanelPartner getPartnerPanel() {
      return partnerPanel;
   }

   /**
    * Code 75 appends the currency's getMena value to the currency combo with no duplicate check;
    * other codes are ignored.
    */
   public void updateCMena(int akce, Mena _data) {
      if(akce == 75) soucetPanel.getKodCMCombo().addItem(_data.getMena());
   }

   /**
    * Code 44 appends the series view to the series combo with no duplicate check; other codes are
    * ignored.
    */
   public void updateCRada(int akce, TableRowCRadaView _data) {
      if(akce == 44) hlavickaPanel.getRadaCombo().addItem(_data);
   }

}
