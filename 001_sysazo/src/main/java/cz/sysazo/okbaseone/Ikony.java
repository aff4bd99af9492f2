/*
 * Holds the application's icons as interface constants, each loaded from an image path when the
 * interface is first initialized. ImageIcon fields are not compile-time constants, so the first
 * read of any one of them runs every initializer below in textual order, and if a loader throws,
 * the interface fails to initialize and none of its fields can be read. Most icons go through
 * OKFce.loadImageIcon with an "icony/" prefix, while a few use the OKFceOKbaseOne loaders. Many
 * fields load the same file, so replacing a shared image changes every action that uses it.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.lib.gui.OKFce;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

/**
 * Definice použitých ikon
 */
public interface Ikony {

  /**
   * Ikony.NULL is a field like the others, filled by the loader from null.gif; the name alone does
   * not make it a Java null reference.
   */
  public static final javax.swing.ImageIcon NULL = OKFce.loadImageIcon("icony/null.gif");

  /**
   * Each logo variant loads its own file rather than being derived from another field, so the
   * small and vertical versions are separate images.
   */
  public static final javax.swing.ImageIcon I_OK_LOGO_2 = OKFce.loadImageIcon("icony/oklogo2.gif");
  public static final javax.swing.ImageIcon I_OK_LOGO_2_MALE = OKFce.loadImageIcon("icony/oklogomale2.gif");

  public static final javax.swing.ImageIcon I_OK_BASE_ONE = OKFce.loadImageIcon("icony/OKbaseOne.gif");
  public static final javax.swing.ImageIcon I_OK_BASE_ONE_SVISLE = OKFce.loadImageIcon("icony/OKbaseOneSvisle.gif");
  public static final javax.swing.ImageIcon I_OK_SYSTEM = OKFce.loadImageIcon("icony/sysazo.gif");

  /**
   * Unlike the icons around it, this one goes through loadImageIconString, and its argument has no
   * "icony/" prefix, so where the file is looked up is decided by that method rather than by the
   * shared icon folder.
   */
  public static final javax.swing.ImageIcon I_ZNAK_UJ = OKFceOKbaseOne.loadImageIconString("znak.gif");
  /**
   * A plain path string, not an icon, built from GlobalniData.DATA_ADRESAR plus "/znak.gif"; it
   * names the same file as I_ZNAK_UJ, so renaming that file means changing both lines, and a
   * directory value of "data" gives "data/znak.gif".
   */
  public static final String I_ZNAK_UJ_RELATIVNI_ADRESA = GlobalniData.DATA_ADRESAR + "/znak.gif";

  /**
   * These two and I_CANCEL use OKFceOKbaseOne.loadImageIcon while still passing an icony/ path;
   * moving one to OKFce.loadImageIcon changes which helper resolves its file.
   */
  public static final javax.swing.ImageIcon I_PRACUJI = OKFceOKbaseOne.loadImageIcon("icony/pracuji.gif");
  public static final javax.swing.ImageIcon I_POTVRZENI = OKFceOKbaseOne.loadImageIcon("icony/potvrzeni.gif");

  public static final javax.swing.ImageIcon I_CANCEL = OKFceOKbaseOne.loadImageIcon("icony/cancel.gif");
  /**
   * From here on every icon is loaded through OKFce.loadImageIcon.
   */
  public static final javax.swing.ImageIcon I_NOVY = OKFce.loadImageIcon("icony/novy.gif");
  public static final javax.swing.ImageIcon I_DETAIL = OKFce.loadImageIcon("icony/detail.gif");
  public static final javax.swing.ImageIcon I_HLEDEJ = OKFce.loadImageIcon("icony/vyhledani.gif");
  public static final javax.swing.ImageIcon I_KOPIE = OKFce.loadImageIcon("icony/kopie.gif");
  public static final javax.swing.ImageIcon I_ZNEPLATNI = OKFce.loadImageIcon("icony/zneplatni.gif");
  public static final javax.swing.ImageIcon I_OBNOV_PLATNOST = OKFce.loadImageIcon("icony/obnovPlatnost.gif");
  public static final javax.swing.ImageIcon I_NAPOVEDA = OKFce.loadImageIcon("icony/napoveda.gif");
  public static final javax.swing.ImageIcon I_KONEC = OKFce.loadImageIcon("icony/konec.gif");
  public static final javax.swing.ImageIcon I_ZMENIT_AKCE = OKFce.loadImageIcon("icony/zmenitAkce.gif");
  public static final javax.swing.ImageIcon I_ZMENIT_UCET = OKFce.loadImageIcon("icony/zmenitUcet.gif");
  public static final javax.swing.ImageIcon I_ZMENIT_CASTKU = OKFce.loadImageIcon("icony/zmenitCastku.gif");
  public static final javax.swing.ImageIcon I_ROZDELIT_DENIK = OKFce.loadImageIcon("icony/rozdelit.gif");
  public static final javax.swing.ImageIcon I_SLOUCIT_DENIK = OKFce.loadImageIcon("icony/sloucit.gif");
  public static final javax.swing.ImageIcon I_UZAMCENI_TL = OKFce.loadImageIcon("icony/uzamceni.gif");
  public static final javax.swing.ImageIcon I_UZAMCENI_VSECH = OKFce.loadImageIcon("icony/uzamceniVsech.gif");
  public static final javax.swing.ImageIcon I_ODEMKNUTI = OKFce.loadImageIcon("icony/odemknuti.gif");
  public static final javax.swing.ImageIcon I_ODEMKNUTI_VSECH = OKFce.loadImageIcon("icony/odemknutiVsech.gif");
  /**
   * Loads sloucit.gif, the same file as I_SLOUCIT_DENIK, so the two actions show the same image.
   */
  public static final javax.swing.ImageIcon I_PRIDEJ_POLOZKU_BV = OKFce.loadImageIcon("icony/sloucit.gif");
  public static final javax.swing.ImageIcon I_NOVY_NULOVY = OKFce.loadImageIcon("icony/novyNulovy.gif");
  public static final javax.swing.ImageIcon I_ZRUS_VYNULOVANIM = OKFce.loadImageIcon("icony/zrusVynulovanim.gif");
  /**
   * I_POTVRD_PS, I_ZRUS_PS, I_PREDBEZNA_ZAVERKA, I_OTEVRENI_OBDOBI and I_PREPOCTI all load
   * prepocti.gif; each is a separate field with its own loader call, so one can be pointed at a
   * new file without touching the others.
   */
  public static final javax.swing.ImageIcon I_POTVRD_PS = OKFce.loadImageIcon("icony/prepocti.gif");
  public static final javax.swing.ImageIcon I_ZRUS_PS = OKFce.loadImageIcon("icony/prepocti.gif");
  public static final javax.swing.ImageIcon I_PREDBEZNA_ZAVERKA = OKFce.loadImageIcon("icony/prepocti.gif");
  /**
   * Shares konec.gif with I_KONEC and I_ZAVERKA.
   */
  public static final javax.swing.ImageIcon I_KONECNA_ZAVERKA = OKFce.loadImageIcon("icony/konec.gif");
  public static final javax.swing.ImageIcon I_OTEVRENI_OBDOBI = OKFce.loadImageIcon("icony/prepocti.gif");
  public static final javax.swing.ImageIcon I_OPRAV = OKFce.loadImageIcon("icony/oprav.gif");
  public static final javax.swing.ImageIcon I_ZRUS = OKFce.loadImageIcon("icony/zrus.gif");
  public static final javax.swing.ImageIcon I_ZPET = OKFce.loadImageIcon("icony/zpet.gif");

  /**
   * The I_M_ group loads files whose names start with "m"; I_TISK_TOOL below reuses mTisk.gif from
   * this group.
   */
  public static final javax.swing.ImageIcon I_M_DOKLADY = OKFce.loadImageIcon("icony/mDoklady.gif");
  public static final javax.swing.ImageIcon I_M_DENIK = OKFce.loadImageIcon("icony/mDenik.gif");
  public static final javax.swing.ImageIcon I_M_TISK = OKFce.loadImageIcon("icony/mTisk.gif");
  public static final javax.swing.ImageIcon I_M_NASTAVENI = OKFce.loadImageIcon("icony/mNastaveni.gif");
  public static final javax.swing.ImageIcon I_M_SPRAVA = OKFce.loadImageIcon("icony/mSprava.gif");

  public static final javax.swing.ImageIcon I_TISK_TOOL = OKFce.loadImageIcon("icony/mTisk.gif");
  /**
   * Loads sestavy.gif, the same file as I_SESTAVY, not the mTisk.gif used by I_TISK_TOOL.
   */
  public static final javax.swing.ImageIcon I_TISK = OKFce.loadImageIcon("icony/sestavy.gif");
  
  public static final javax.swing.ImageIcon I_CISELNIKY = OKFce.loadImageIcon("icony/ciselniky.gif");
  public static final javax.swing.ImageIcon I_PARTNER = OKFce.loadImageIcon("icony/partner.gif");
  public static final javax.swing.ImageIcon I_NASTAVENI = OKFce.loadImageIcon("icony/nastaveni.gif");
  public static final javax.swing.ImageIcon I_KONTAKTY = OKFce.loadImageIcon("icony/kontakty.gif");
  /**
   * bucet.gif is loaded here and again for I_PLATEBNI_PODMINKY, I_BUCTY_UJ and I_PLATEBNI_PRIKAZ.
   */
  public static final javax.swing.ImageIcon I_B_UCTY = OKFce.loadImageIcon("icony/bucet.gif");
  public static final javax.swing.ImageIcon I_ADRESY = OKFce.loadImageIcon("icony/adresy.gif");
  public static final javax.swing.ImageIcon I_DOKLADY = OKFce.loadImageIcon("icony/doklady.gif");
  public static final javax.swing.ImageIcon I_DENIK = OKFce.loadImageIcon("icony/denik.gif");
  public static final javax.swing.ImageIcon I_SESTAVY = OKFce.loadImageIcon("icony/sestavy.gif");
  public static final javax.swing.ImageIcon I_SPRAVA = OKFce.loadImageIcon("icony/sprava.gif");

  /**
   * This lock pair loads zamek.gif and zamekOdemceny.gif, files different from those of
   * I_UZAMCENI_TL and I_ODEMKNUTI above.
   */
  public static final javax.swing.ImageIcon I_UZAMCENI = OKFce.loadImageIcon("icony/zamek.gif");
  public static final javax.swing.ImageIcon I_ODEMCENI = OKFce.loadImageIcon("icony/zamekOdemceny.gif");
  public static final javax.swing.ImageIcon I_UZIVATELE = OKFce.loadImageIcon("icony/uzivatel.gif");
  public static final javax.swing.ImageIcon I_PREPOCTI = OKFce.loadImageIcon("icony/prepocti.gif");
  public static final javax.swing.ImageIcon I_POLOZKY = OKFce.loadImageIcon("icony/polozky.gif");
  public static final javax.swing.ImageIcon I_PLATEBNI_PODMINKY = OKFce.loadImageIcon("icony/bucet.gif");
  public static final javax.swing.ImageIcon I_UHRADY_CASTKY = OKFce.loadImageIcon("icony/uhradyCastky.gif");
  public static final javax.swing.ImageIcon I_UHRAZUJICI_DOKLADY = OKFce.loadImageIcon("icony/uhrazujiciDoklady.gif");
  public static final javax.swing.ImageIcon I_BUCTY_UJ = OKFce.loadImageIcon("icony/bucet.gif");
  /**
   * Reuses denik.gif from I_DENIK.
   */
  public static final javax.swing.ImageIcon I_PRIMY_VSTUP = OKFce.loadImageIcon("icony/denik.gif");  
  public static final javax.swing.ImageIcon I_BLOKACE_AUDIT = OKFce.loadImageIcon("icony/blokaceAudit.gif");  
  public static final javax.swing.ImageIcon I_PLATEBNI_PRIKAZ = OKFce.loadImageIcon("icony/bucet.gif");

  public static final javax.swing.ImageIcon I_CLENSKE_PRISPEVKY = OKFce.loadImageIcon("icony/clen.gif");

  public static final javax.swing.ImageIcon I_ZAVERKA = OKFce.loadImageIcon("icony/konec.gif");
  public static final javax.swing.ImageIcon I_STAHNI_KURZ = OKFce.loadImageIcon("icony/stahniKurz.gif");
  
  
  /**
   * The row-editing icons load files named with an "R" suffix.
   */
  public static final javax.swing.ImageIcon I_VLOZ_RADEK = OKFce.loadImageIcon("icony/vlozR.gif");
  public static final javax.swing.ImageIcon I_KOPIE_RADKU = OKFce.loadImageIcon("icony/kopieR.gif");
  public static final javax.swing.ImageIcon I_ZRUS_RADEK = OKFce.loadImageIcon("icony/zrusR.gif");

  public static final javax.swing.ImageIcon I_ZAROVKA_VELKA = OKFce.loadImageIcon("icony/zarovka.gif");

  /*
   * Ikony jednotlivých typů dokladů.
   */
  public static final javax.swing.ImageIcon I_FAKTURA = OKFce.loadImageIcon("icony/FN.gif");
  /**
   * Paired names differ by a C in both field and file name, as FV and FVC or FP and FPC; the V_Z,
   * P_Z, V_D and P_D fields add "-Z" or "-D" to the file name, while the VCZ, PCZ, VCD and PCD
   * fields add the letter without a hyphen. A new variant needs both its file and its own field.
   */
  public static final javax.swing.ImageIcon I_FAKTURA_V = OKFce.loadImageIcon("icony/FV.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_VC = OKFce.loadImageIcon("icony/FVC.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_P = OKFce.loadImageIcon("icony/FP.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_PC = OKFce.loadImageIcon("icony/FPC.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_V_Z = OKFce.loadImageIcon("icony/FV-Z.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_VCZ = OKFce.loadImageIcon("icony/FVCZ.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_P_Z = OKFce.loadImageIcon("icony/FP-Z.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_PCZ = OKFce.loadImageIcon("icony/FPCZ.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_V_D = OKFce.loadImageIcon("icony/FV-D.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_VCD = OKFce.loadImageIcon("icony/FVCD.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_P_D = OKFce.loadImageIcon("icony/FP-D.gif");
  public static final javax.swing.ImageIcon I_FAKTURA_PCD = OKFce.loadImageIcon("icony/FPCD.gif");

  /**
   * I_POKLADNI_DOKLAD loads PN.gif, while the I_PD_ fields load PP, PPC, PV and PVC, following the
   * same C-suffix pairing as the invoice icons.
   */
  public static final javax.swing.ImageIcon I_POKLADNI_DOKLAD = OKFce.loadImageIcon("icony/PN.gif");
  public static final javax.swing.ImageIcon I_PD_PP = OKFce.loadImageIcon("icony/PP.gif");
  public static final javax.swing.ImageIcon I_PD_PPC = OKFce.loadImageIcon("icony/PPC.gif");
  public static final javax.swing.ImageIcon I_PD_PV = OKFce.loadImageIcon("icony/PV.gif");
  public static final javax.swing.ImageIcon I_PD_PVC = OKFce.loadImageIcon("icony/PVC.gif");

  /**
   * File names start with "B", and the V and P variants each have a C counterpart.
   */
  public static final javax.swing.ImageIcon I_BANKOVNI_VYPIS = OKFce.loadImageIcon("icony/BN.gif");
  public static final javax.swing.ImageIcon I_BANKOVNI_VYPIS_V = OKFce.loadImageIcon("icony/BV.gif");
  public static final javax.swing.ImageIcon I_BANKOVNI_VYPIS_P = OKFce.loadImageIcon("icony/BP.gif");
  public static final javax.swing.ImageIcon I_BANKOVNI_VYPIS_VC = OKFce.loadImageIcon("icony/BVC.gif");
  public static final javax.swing.ImageIcon I_BANKOVNI_VYPIS_PC = OKFce.loadImageIcon("icony/BPC.gif");

  /**
   * IN.gif is loaded four times, for I_GRANT, I_PS, I_INTERNI_DOKLAD and I_IN, and INC.gif twice,
   * for I_GRANT_C and I_INC; each field can still be redirected to another file on its own.
   */
  public static final javax.swing.ImageIcon I_GRANT = OKFce.loadImageIcon("icony/IN.gif");
  public static final javax.swing.ImageIcon I_GRANT_C = OKFce.loadImageIcon("icony/INC.gif");
  public static final javax.swing.ImageIcon I_PS = OKFce.loadImageIcon("icony/IN.gif");
  public static final javax.swing.ImageIcon I_INTERNI_DOKLAD = OKFce.loadImageIcon("icony/IN.gif");
  public static final javax.swing.ImageIcon I_IN = OKFce.loadImageIcon("icony/IN.gif");
  public static final javax.swing.ImageIcon I_INC = OKFce.loadImageIcon("icony/INC.gif");
  /**
   * I_IP with I_IPC and I_IV with I_IVC follow the same C-suffix pairing.
   */
  public static final javax.swing.ImageIcon I_IP = OKFce.loadImageIcon("icony/IP.gif");
  public static final javax.swing.ImageIcon I_IPC = OKFce.loadImageIcon("icony/IPC.gif");
  public static final javax.swing.ImageIcon I_IV = OKFce.loadImageIcon("icony/IV.gif");
  public static final javax.swing.ImageIcon I_IVC = OKFce.loadImageIcon("icony/IVC.gif");

}
