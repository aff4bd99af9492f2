/*
 * Adapts the generic document form for choosing documents to be paid from a cash register. The
 * full constructor stores the paying document and chooses the number series from its direction. An
 * issued paying document gets series 'P', any other gets 'V'. It then strips the header dates, the
 * amount fields and the partner's address and account, and adds the currency field.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.panely.DokladPanel;

/**
 * DokladPanel vytvořený speciálně pro doklady pokladen
 *
 */
public class PDDokladyKUhradePanel extends DokladPanel{

	private DokladDenik hradiciDoklad = new DokladDenik();
	
	/**
	 * Without arguments, only the field removal runs; hradiciDoklad stays the empty default and
	 * the series combo is not replaced.
	 */
	public PDDokladyKUhradePanel(){
		jbInit();
	}
	
	public PDDokladyKUhradePanel(OKInternalFrameOKbaseOne _frame, DokladDenik _data, DokladDenik _hradiciDoklad) {
		super(_frame,_data);
		this.hradiciDoklad = _hradiciDoklad;
		OKComboOKbaseOne noveCombo;
		if (hradiciDoklad.isVydany()){
			noveCombo = new OKComboOKbaseOne(-101,GlobalniData.getCRada('P',1),false,true,false);
		}else{
			noveCombo = new OKComboOKbaseOne(-101,GlobalniData.getCRada('V',1),false,true,false);
		}
		// The series combo is set before jbInit edits the header.
		getHlavickaPanel().getUplneCisloField().setRadaCombo(noveCombo);
		jbInit();
	}
	private void jbInit() {
		// odstraním datum vystavení a uskutečnění
		getHlavickaPanel().removeDatumVystaveni();
		getHlavickaPanel().removeDatumUskutecneni();
		
		getSoucetPanel().removeCastka();
		getSoucetPanel().removeCastkaCM();
		getSoucetPanel().addCM();
		
		// odstraním informace o partnerovi
		getPartnerPanel().removeAdresa();
		getPartnerPanel().removeUcet();
	}

	public void setJenCteni(boolean cti) {
		super.setJenCteni(cti);
	}

}
