package cz.sysazo.okbaseone;
import cz.sysazo.lib.gui.aplikace.AplikaceGUI;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.BankovniVypisPanelSeznam;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVDialogPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVNovaPolozkaDialogPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVPridejPolozkuPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVUhradaDialogPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVUhradaPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVUhradaPridejPolozkuDialogPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVUhradaPridejPolozkuPanel;
import cz.sysazo.okbaseone.panely.tisk.PohybNaUctechTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.RozvahaTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.UcetniDenikTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.VysledovkaTiskPanel;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.server.Server;
import java.util.Date;
import java.util.Iterator;

public class AplikaceGUIOKbaseOne
    extends AplikaceGUI
    implements Konstanty, KonstantyTextove, Ikony
{
    private static Server server;
    OKFrameHlavniOkno hlavniOkno;

    final void blokaceAuditOdemknuti(TableRowDoklad dok) {
        if ("N".equals(dok.getUzamceno())) {
            return;
        }

        Object ob = AplikaceGUIOKbaseOne.server.setDokladOdemkni(dok.getDokladId());

        if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
            dok.setUzamceno("N");
            this.posliUpdateDokladDenik(901, dok);
        }
        else {
            this.chyba(ob);
        }
    }

    final void blokaceAuditUzamceniVsech(TableData data) {
        for (Iterator iter = data.getIterator(); iter.hasNext();) {
            TableRowDoklad dok = (TableRowDoklad) iter.next();

            if ("A".equals(dok.getUzamceno()))
                continue;

            Object ob = AplikaceGUIOKbaseOne.server.setDokladUzamkni(dok.getDokladId());

            if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
                dok.setUzamceno("A");
                this.posliUpdateDokladDenik(901, dok);
            }
            else {
                this.chyba(ob);
                return;
            }
        }
    }

    final void blokaceAuditOdemknutiVsech(TableData data) {
        for (Iterator iter = data.getIterator(); iter.hasNext();) {
            TableRowDoklad dok = (TableRowDoklad) iter.next();

            if ("N".equals(dok.getUzamceno()))
                continue;

            Object ob = AplikaceGUIOKbaseOne.server.setDokladOdemkni(dok.getDokladId());

            if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
                dok.setUzamceno("N");
                this.posliUpdateDokladDenik(901, dok);
            }
            else {
                this.chyba(ob);
                return;
            }
        }
    }

    final void primyVstupZmenitAkceUloz(TableRowPrimyVstup dok) {
        Object ob = AplikaceGUIOKbaseOne.server.setDenikOprav(dok);

        if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
            this.posliUpdatePrimyVstup(2, dok);
        }
        else {
            this.chyba(ob);
        }
    }

    final void primyVstupZmenitUcetSAUloz(TableRowPrimyVstup dok) {
    	Object ob = AplikaceGUIOKbaseOne.server.setDenikOprav(dok);

        if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
            this.posliUpdatePrimyVstup(2, dok);
        }
        else {
            this.chyba(ob);
        }
    }

    final void zobrazBankovniVypisSeznam() {
        Object data = AplikaceGUIOKbaseOne.server.getDokladSeznam(TypDokladu.getBankovniVypis());

        if (data instanceof TableData) {
            OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Bankovní výpis - Seznam", Ikony.I_BANKOVNI_VYPIS);

            BankovniVypisPanelSeznam panel = new BankovniVypisPanelSeznam(frame, (TableData) data);
            frame.setPanel(panel);

            this.showIFrame(frame);
        }
        else {
            this.chyba(data);
        }
    }

    final void zobrazBankovniVypisSeznamQBE(DokladDenik params) {
        Object data = AplikaceGUIOKbaseOne.server.getDokladSeznamQBE(TypDokladu.getBankovniVypis(), params);

        if (data instanceof TableData) {
            OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Bankovní výpis - Seznam (filtr)", Ikony.I_BANKOVNI_VYPIS);

            BankovniVypisPanelSeznam panel = new BankovniVypisPanelSeznam(frame, (TableData) data);
            frame.setPanel(panel);

            this.showIFrame(frame);
        }
        else {
            this.chyba(data);
        }
    }

    final void zobrazBankovniVypisDialog(boolean nulovy) {
        if (GlobalniData.getBUctyUJ().getRowCount() > 0) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                                "Bankovní výpis - Nový",
                                                                Ikony.I_BANKOVNI_VYPIS);

            BVDialogPanel panel = new BVDialogPanel(frame, nulovy);
            frame.setPanel(panel);

            this.showIFrameModalne(frame);
        }
        else {
            OKFceOKbaseOne.getChyboveOkno(this.hlavniOkno,
                                          "Nemáte zadán žádný bankovní účet. Zadejte jej v Nastavení - Bankovní účty, ",
                                          "Chybí účet");
        }
    }

    final void zobrazBankovniVypisPridejPolozkuDialog(BankovniVypis bv) {
        BankovniVypis bvNovy = new BankovniVypis();
        bvNovy.setDoklad(bv.getDoklad().toTableRowDoklad());
        bvNovy.setBUcetUJ(bv.getBUcet());
        bvNovy.getDoklad().setVS(null);
        bvNovy.getDoklad().setText(null);

        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                            "Bankovní výpis - Nový",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVNovaPolozkaDialogPanel panel = new BVNovaPolozkaDialogPanel(frame, bvNovy);
        frame.setPanel(panel);

        this.showIFrameModalne(frame);
    }

    final void zobrazBankovniVypisPridejPolozku(BankovniVypis bv) {
        Date dVypisu = bv.getDoklad().getDVystav();
        String rada = bv.getDoklad().getRada();
        bv.setDefaults();
        bv.getDoklad().setRada(rada);
        bv.getDoklad().setDVystav(dVypisu);
        bv.getDoklad().setVS(null);
        bv.getDoklad().setText("Platba");

        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1,
                                                            "Bankovní výpis",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVPridejPolozkuPanel panel = new BVPridejPolozkuPanel(frame, bv);
        frame.setPanel(panel);

        this.showIFrame(frame);
    }

    final void zobrazBankovniVypisUhradaPridejPolozku(BankovniVypis bv) {
        Date dVypisu = bv.getDoklad().getDVystav();
        String rada = bv.getDoklad().getRada();
        bv.setDefaults();
        bv.getDoklad().setRada(rada);
        bv.getDoklad().setDVystav(dVypisu);

        bv.getDoklad().setText("Úhrada");

        // převezmu částky úhrad
        double suma = 0;
        double sumaCM = 0;

        for (Iterator iter = bv.getUhrady().getIterator(); iter.hasNext();) {
            TableRowDoklad radek = (TableRowDoklad) iter.next();
            suma += radek.getCastka();
            sumaCM += radek.getCastkaCM();
        }

        bv.getDoklad().setCastka(new Double(suma));
        bv.getDoklad().setCastkaCM(new Double(sumaCM));

        // načtu doklady k úhradě
        for (Iterator iter = bv.getUhrady().getIterator(); iter.hasNext();) {
            Object hd = AplikaceGUIOKbaseOne.server.getDokladDenik(((TableRowDoklad) iter.next()).getDokladId());

            if (!(hd instanceof DokladDenik)) {
                this.chyba(hd);
                return;
            }

            bv.addHrazenyDoklad((DokladDenik) hd);
        }

        bv.getDoklad().setDUskut(bv.getPrvniHrazenyDoklad().getDoklad().getDUskut());

        if (!bv.maViceHrazenychDokladu()) {
            bv.getDoklad().setVS(bv.getPrvniHrazenyDoklad().getDoklad().getVS());
        }

        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1,
                                                            "Bankovní výpis",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVUhradaPridejPolozkuPanel panel = new BVUhradaPridejPolozkuPanel(frame, bv);
        frame.setPanel(panel);

        this.showIFrame(frame);
    }

    final void zobrazBankovniVypis(int stav, Object ob) {
        BankovniVypis bv = new BankovniVypis();

        if (ob instanceof BankovniVypis) {
            bv = (BankovniVypis) ob;

            if (stav != 1) {
                Object obj = AplikaceGUIOKbaseOne.server.getDokladDenik(bv.getDoklad().getDokladId());

                if (!(obj instanceof DokladDenik)) {
                    this.chyba(obj);
                    return;
                }

                bv = new BankovniVypis((DokladDenik) obj);
            }
        }
        else if (ob instanceof Long) {
            Object obj = AplikaceGUIOKbaseOne.server.getDokladDenik(((Long) ob).longValue());

            if (!(obj instanceof DokladDenik)) {
                this.chyba(obj);
                return;
            }

            bv = new BankovniVypis((DokladDenik) obj);
        }

        if (stav == 1) {
            bv.setDefaults();
            bv.getDoklad().setRada(bv.getBUcet().getRada());
            bv.getDoklad().setText("Platba");

            Object obj = AplikaceGUIOKbaseOne.server.getMaxCisloDokladu(bv.getDoklad().getRada(), bv.getDoklad().getObdobi());

            Integer noveCislo = null;

            if (obj instanceof Integer) {
                noveCislo = new Integer(((Integer) obj).intValue());
                bv.getDoklad().setCislo(noveCislo);
            }
            else {
                bv.getDoklad().setCislo(new Integer(1));
            }
        }
        else if (stav == 6) {
            bv.setDefaults();
            bv.getDoklad().setRada(bv.getBUcet().getRada());
            bv.getDoklad().setText("Platba");

            Object obj = AplikaceGUIOKbaseOne.server.getMaxCisloDokladu(bv.getDoklad().getRada(), bv.getDoklad().getObdobi());

            Integer noveCislo = null;

            if (obj instanceof Integer) {
                noveCislo = new Integer(((Integer) obj).intValue());
                bv.getDoklad().setCislo(noveCislo);
            }
            else {
                bv.getDoklad().setCislo(new Integer(1));
            }

            stav = 1;
        }
        else if (stav != 1) {
            if (bv.isPrijaty()) {
                bv.setBUcetUJ(GlobalniData.getBUcetUJ(bv.getPrvniDenik().getUsm(), bv.getPrvniDenik().getUam()));
            }
            else {
                bv.setBUcetUJ(GlobalniData.getBUcetUJ(bv.getPrvniDenik().getUsd(), bv.getPrvniDenik().getUad()));
            }
        }

        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav,
                                                            "Bankovní výpis",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVPanel panel = new BVPanel(frame, bv);
        frame.setPanel(panel);

        this.showIFrame(frame);
    }

    final void zobrazBankovniVypisUhradaNovy(BankovniVypis bv) {
        bv.setDefaults();
        bv.getDoklad().setRada(bv.getBUcet().getRada());

        Object ob = AplikaceGUIOKbaseOne.server.getMaxCisloDokladu(bv.getDoklad().getRada(), bv.getDoklad().getObdobi());

        Integer noveCislo = null;

        if (ob instanceof Integer) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1,
                                                                bv.getTitulek(1),
                                                                Ikony.I_BANKOVNI_VYPIS);

            bv.getDoklad().setRada(bv.getBUcet().getRada());
            bv.getDoklad().setDVystav(new Date());
            bv.getDoklad().setObdobi(GlobalniData.getObdobi(bv.getDoklad().getDVystav()));
            bv.getDoklad().setText("Úhrada");

            noveCislo = new Integer(((Integer) ob).intValue());
            bv.getDoklad().setCislo(noveCislo);

            double suma = 0;
            double sumaCM = 0;

            for (Iterator iter = bv.getUhrady().getIterator(); iter.hasNext();) {
                TableRowDoklad radek = (TableRowDoklad) iter.next();
                suma += radek.getCastka();
                sumaCM += radek.getCastkaCM();
            }

            bv.getDoklad().setCastka(new Double(suma));
            bv.getDoklad().setCastkaCM(new Double(sumaCM));

            // načtu doklady k úhradě
            for (Iterator iter = bv.getUhrady().getIterator(); iter.hasNext();) {
                Object hd = AplikaceGUIOKbaseOne.server.getDokladDenik(((TableRowDoklad) iter.next()).getDokladId());

                if (!(hd instanceof DokladDenik)) {
                    this.chyba(hd);
                    return;
                }

                bv.addHrazenyDoklad((DokladDenik) hd);
            }

            bv.getDoklad().setDUskut(bv.getPrvniHrazenyDoklad().getDoklad().getDUskut());

            if (!bv.maViceHrazenychDokladu()) {
                bv.getDoklad().setVS(bv.getPrvniHrazenyDoklad().getDoklad().getVS());
            }

            BVUhradaPanel panel = new BVUhradaPanel(frame, bv);
            frame.setPanel(panel);

            this.showIFrame(frame);
        }
        else {
            this.chyba(ob);
        }
    }

    final void bankovniVypisOpravaUloz(DokladDenik bv) {
        Object ob = AplikaceGUIOKbaseOne.server.setDokladDenikOprav(bv);

        if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
            this.posliUpdateDokladDenik(901,
                                        bv);
        }
        else {
            this.chyba(ob);
        }
    }

    final void bankovniVypisNovyUloz(DokladDenik bv) {
        Object novyBV = AplikaceGUIOKbaseOne.server.setDokladDenikNovy(bv);

        if (novyBV instanceof DokladDenik) {
            this.posliUpdateDokladDenik(900,
                                        (DokladDenik) novyBV);
        }
        else {
            this.chyba(novyBV);
        }
    }

    final void zobrazBankovniVypisUhradaDialog(BankovniVypis bv) {
        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(4,
                                                            bv.getTitulek(1) + " (" +
                                                            "Doklady k úhradě" + ")",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVUhradaDialogPanel panel = new BVUhradaDialogPanel(frame, bv);
        frame.setPanel(panel);

        this.showIFrame(frame);
    }

    final void zobrazBankovniVypisUhradaPridejPolozkuDialog(BankovniVypis bv) {
        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(4,
                                                            bv.getTitulek(1) + " (" +
                                                            "Doklady k úhradě" + ")",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVUhradaPridejPolozkuDialogPanel panel = new BVUhradaPridejPolozkuDialogPanel(frame, bv);
        frame.setPanel(panel);

        this.showIFrame(frame);
    }

    static Class class$cz$sysazo$okbaseone$panely$tisk$VysledovkaTiskPanel;
    static Class class$cz$sysazo$okbaseone$panely$tisk$RozvahaTiskPanel;
    static Class class$cz$sysazo$okbaseone$panely$tisk$PohybNaUctechTiskPanel;
    static Class class$cz$sysazo$okbaseone$panely$tisk$UcetniDenikTiskPanel;

    final void tiskUcetniDenik() {
        OKInternalFrameOKbaseOne exis = this.hlavniOkno.getIFrameDleObsahu(class$cz$sysazo$okbaseone$panely$tisk$UcetniDenikTiskPanel==null ? class$cz$sysazo$okbaseone$panely$tisk$UcetniDenikTiskPanel=class$("cz.sysazo.okbaseone.panely.tisk.UcetniDenikTiskPanel"):class$cz$sysazo$okbaseone$panely$tisk$UcetniDenikTiskPanel);

        if (exis == null) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                                "Tisk - Účetní deník",
                                                                Ikony.I_TISK);
            frame.setPanel(new UcetniDenikTiskPanel(frame));
            this.showIFrameModalne(frame);
        }
        else {
            this.hlavniOkno.setAktivniOkno(exis);
        }
    }

    final void tiskPohybyNaUctu() {
        OKInternalFrameOKbaseOne exis = this.hlavniOkno.getIFrameDleObsahu(class$cz$sysazo$okbaseone$panely$tisk$PohybNaUctechTiskPanel==null ? class$cz$sysazo$okbaseone$panely$tisk$PohybNaUctechTiskPanel=class$("cz.sysazo.okbaseone.panely.tisk.PohybNaUctechTiskPanel"):class$cz$sysazo$okbaseone$panely$tisk$PohybNaUctechTiskPanel);

        if (exis == null) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                                "Tisk - Pohyby na účtu",
                                                                Ikony.I_TISK);
            frame.setPanel(new PohybNaUctechTiskPanel(frame));
            this.showIFrameModalne(frame);
        }
        else {
            this.hlavniOkno.setAktivniOkno(exis);
        }
    }

    final void tiskPohybyNaUctuNacti(String obdobi) {
        Object data = this.getServer().getPohybyNaUctu(obdobi);

        if (data instanceof TableData) {
            ObjektTisk ot = new ObjektTisk(ObjektTisk.POHYBY_NA_UCTU, ObjektTisk.SESTAVA);
            ot.addData("data", data);
            ot.addData("obdobi", GlobalniData.getObdobi(obdobi));
            ot.addData("ParamUJ", GlobalniData.getParamUJ());
            this.tiskni(ot);
        }
        else {
            this.chyba(data);
        }
    }

    final void tiskUcetniDenikNacti(String obdobi) {
        ObjektTisk ot = new ObjektTisk(ObjektTisk.UCETNI_DENIK, ObjektTisk.SESTAVA);
        ot.addData("UcetniDenik",this.getServer().getDenikSeznam(obdobi));
        ot.addData("obdobi", obdobi);
        ot.addData("ParamUJ", GlobalniData.getParamUJ());
        this.tiskni(ot);
    }

    final void tiskRozvaha() {
        OKInternalFrameOKbaseOne exis = this.hlavniOkno.getIFrameDleObsahu(class$cz$sysazo$okbaseone$panely$tisk$RozvahaTiskPanel==null ? class$cz$sysazo$okbaseone$panely$tisk$RozvahaTiskPanel=class$("cz.sysazo.okbaseone.panely.tisk.RozvahaTiskPanel"):class$cz$sysazo$okbaseone$panely$tisk$RozvahaTiskPanel);

        if (exis == null) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                                "Tisk - Rozvaha",
                                                                Ikony.I_TISK);
            frame.setPanel(new RozvahaTiskPanel(frame));
            this.showIFrameModalne(frame);
        }
        else {
            this.hlavniOkno.setAktivniOkno(exis);
        }
    }

    final void tiskRozvahaNacti(TableRowObdobi obdobi) {
        ObjektTisk ot = new ObjektTisk(ObjektTisk.ROZVAHA, ObjektTisk.SESTAVA);
        ot.addData("obdobi", obdobi.getObdobi());
        ot.addData("ParamUJ", GlobalniData.getParamUJ());
        Object dataSmichane = this.getServer().getRozvahaOficialni(obdobi);

        ot.addData("data", dataSmichane);
        this.tiskni(ot);
    }

    final void tiskVysledovka() {
        OKInternalFrameOKbaseOne exis = this.hlavniOkno.getIFrameDleObsahu(class$cz$sysazo$okbaseone$panely$tisk$VysledovkaTiskPanel==null? class$cz$sysazo$okbaseone$panely$tisk$VysledovkaTiskPanel=class$("cz.sysazo.okbaseone.panely.tisk.VysledovkaTiskPanel"):class$cz$sysazo$okbaseone$panely$tisk$VysledovkaTiskPanel);

        if (exis == null) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                                "Tisk - Výsledovka",
                                                                Ikony.I_TISK);

            frame.setPanel(new VysledovkaTiskPanel(frame));
            this.showIFrameModalne(frame);
        }
        else {
            this.hlavniOkno.setAktivniOkno(exis);
        }
    }

    final void tiskVysledovkaNacti(TableRowObdobi obdobi) {
        ObjektTisk ot = new ObjektTisk(ObjektTisk.VYSLEDOVKA, ObjektTisk.SESTAVA);
        ot.addData("obdobi", obdobi.getObdobi());
        ot.addData("ParamUJ", GlobalniData.getParamUJ());
        ot.addData("naklady", this.getServer().getVysledovkaNakladySeznam(obdobi));
        ot.addData("vynosy", this.getServer().getVysledovkaVynosySeznam(obdobi));
        this.tiskni(ot);
    }

}
