/*
 * Runnable that hands a chosen record to its loader, picking it by the numeric akce code: 21 and
 * 62 go through aplikace, 159 goes straight to zdroj, and any other code does nothing. Errors are
 * logged, never rethrown.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.lib.OKTextFieldPopup;

/**
 * Načte vybraný záznam do zdrojového pole podle druhu akce.
 */
class NacitaniVyberu implements Runnable {
  final Object ob;
  final OKTextFieldPopup zdroj;
  final int akce;
  final AplikaceGUIOKbaseOne aplikace;

  public void run() {
    try {
      // The casts rely on the caller: ob must match the type for akce, or the resulting
      // ClassCastException is caught and logged.
      switch (akce) {
        case 21: {
          aplikace.partnerVyberNacti((TableRowPartner) ob, zdroj);
          break;
        }
        case 62: {
          aplikace.cRozvrhVyberNacti((TableRowCRozvrh) ob, zdroj);
          break;
        }
        case 159: {
          zdroj.nastavVyber((TableRowCPredkontace) ob);
          break;
        }
      }
    } catch (Throwable e) {
      AplikaceGUIOKbaseOne.logger.error("Chyba v GUI kontroleru", e);
    }
  }

  NacitaniVyberu(Object ob, OKTextFieldPopup zdroj, int akce, AplikaceGUIOKbaseOne aplikace) {
    this.ob = ob;
    this.zdroj = zdroj;
    this.akce = akce;
    this.aplikace = aplikace;
  }
}
