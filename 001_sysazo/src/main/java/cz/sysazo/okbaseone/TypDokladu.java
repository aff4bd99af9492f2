/*
 * Lists document type codes as string constants and groups them into lists: invoices, bank
 * statements, cash documents, internal documents, grants, membership fees, items to pay, and the
 * full set. Each public getter returns a new copy of its private array, so a caller can change the
 * result without affecting the lists other callers get. BLOKACE and PLATEBNI_PRIKAZ refer to
 * DOKLADY and K_UHRADE_P, so their getters return the same codes as getDoklady and getKUhradeP.
 */
package cz.sysazo.okbaseone;

//---------------------------------------------------------------------------------------------------------
//
// Typ dokladů
//
//---------------------------------------------------------------------------------------------------------

public class TypDokladu
		{
	
// Faktury
	
	public static final String FP = "FP";
	public static final String FV = "FV";
	public static final String FPC = "FPC";
	public static final String FVC = "FVC";
	
	public static final String FP_Z = "FP-Z";
	public static final String FV_Z = "FV-Z";
	public static final String FPCZ = "FPCZ";
	public static final String FVCZ = "FVCZ";
	
	public static final String FP_D = "FP-D";
	public static final String FV_D = "FV-D";
	public static final String FPCD = "FPCD";
	public static final String FVCD = "FVCD";
	
	/**
	 * Holds all twelve invoice codes, the union of FAKTURA_P and FAKTURA_V.
	 */
	private static final String FAKTURA[] =
	{
		FP, FV, FPC, FVC, FP_Z, FV_Z, FPCZ, FVCZ,	FP_D, FV_D, FPCD, FVCD
	};
	
	/**
	 * Holds the six codes that begin with FV, in plain, Z and D variants.
	 */
	private static final String FAKTURA_V[] =
	{
		FV, FVC, FV_Z, FVCZ, FV_D, FVCD
	};
	
	/**
	 * Holds the six codes that begin with FP, in the same order as FAKTURA_V.
	 */
	private static final String FAKTURA_P[] =
	{
		FP, FPC, FP_Z, FPCZ, FP_D, FPCD
	};
	
	
// Bankovní výpis
	
	public static final String BP = "BP";
	public static final String BV = "BV";
	
	public static final String BPC = "BPC";
	public static final String BVC = "BVC";
	
	/**
	 * Holds the four bank statement codes.
	 */
	private static final String BANKOVNI_VYPIS[] =
	{
		BP, BV, BPC, BVC
	};
	
// Pokladní doklad
	
	public static final String PP = "PP";
	public static final String PV = "PV";
	
	public static final String PPC = "PPC";
	public static final String PVC = "PVC";	
	
	/**
	 * Holds the four cash document codes.
	 */
	private static final String POKLADNI_DOKLAD[] =
	{
		PP, PV, PPC, PVC
	};
	
// Interní doklad 
	
	public static final String IN = "IN";
	public static final String INC = "INC";
	public static final String IP = "IP";
	public static final String IV = "IV";
	public static final String IPC = "IPC";
	public static final String IVC = "IVC";
	
	/**
	 * Order here is IN, INC, IP, IPC, IV, IVC, which differs from the declaration order above; the
	 * getter keeps this order.
	 */
	private static final String INTERNI_DOKLAD[] =
	{
		IN, INC, IP, IPC, IV, IVC
	};
	
	public static final String IV_D = "IV-D";
	public static final String IVCD = "IVCD";
	
	/**
	 * Holds the two grant codes, which also appear in K_UHRADE_V and DOKLADY.
	 */
	private static final String GRANT[] =
	{
		IV_D, IVCD
	};
	
	/**
	 * The codes from here to IV_K appear in none of the arrays, so no getter returns them; they
	 * are reachable only through their constants.
	 */
	public static final String IN_S = "IN-S";
	
	public static final String IN_P = "IN-P";
	public static final String IC_P = "IV-P";
	public static final String IVCP = "IVCP";
	
		public static final String IN_M = "IN-M";
	
		public static final String IN_R = "IR-R";
	
	public static final String IP_U = "IP-U";
	public static final String IV_U = "IV-U";
	public static final String IPCU = "IPCU";
	public static final String IVCU = "IVCU";
	
	public static final String IP_K = "IP-K";
	public static final String IV_K = "IV-K";
	
	/**
	 * PS holds "IN-X" and is the only constant of this last group that is listed in DOKLADY.
	 */
	public static final String PS = "IN-X";
	
	/**
	 * Membership fees reuse the cash and bank receipt codes PP and BP.
	 */
	private static final String CLENSKE_PRISPEVKY[] = {PP, BP};
	
	/**
	 * Holds 29 codes: 12 invoice, 4 bank, 4 cash, 6 internal, 2 grant codes and PS.
	 */
	private static final String DOKLADY[] =
	{
		FP, FV, FPC, FVC, FP_Z, FV_Z, FPCZ, FVCZ,	FP_D, FV_D, FPCD, FVCD,
		BP, BV,	BPC, BVC,	PP, PV, PPC, PVC,
		IN, INC, IP, IPC, IV, IVC,
		IV_D, IVCD,
		PS
	};
	
	/**
	 * This is the same array object as DOKLADY, not a copy. The arrays are never written in this
	 * class and only getter copies leave it, so neither can change.
	 */
	private static final String BLOKACE[] = TypDokladu.DOKLADY;
	
	/**
	 * Holds twelve codes: the issued invoice codes plus IN, INC, IV, IVC and the two grant codes.
	 */
	private static final String K_UHRADE_V[] =
	{
		FV, FVC, FV_Z, FVCZ, FV_D, FVCD,
		IN, INC, IV, IVC, IV_D, IVCD
	};  
	/**
	 * Holds ten codes: the received invoice codes plus IN, INC, IP and IPC. IN and INC also appear
	 * in K_UHRADE_V.
	 */
	private static final String K_UHRADE_P[] =
	{
		FP, FPC, FP_Z, FPCZ, FP_D,FPCD,
		IN, INC, IP, IPC
	};
	private static final String PLATEBNI_PRIKAZ[] = TypDokladu.K_UHRADE_P;
	
	
	  public static String[] getFaktura()
	  	{
	    // System.arraycopy fills a new array of the same length in the same order. Copying the
	    // references is enough because String values cannot be changed.
	    String[] vysledek = new String[FAKTURA.length];
	    System.arraycopy(FAKTURA, 0, vysledek, 0, FAKTURA.length);
	    return vysledek;
	  	}
	  
	  public static String[] getBankovniVypis()
	  	{
	    String[] vysledek = new String[BANKOVNI_VYPIS.length];
	    System.arraycopy(BANKOVNI_VYPIS, 0, vysledek, 0, BANKOVNI_VYPIS.length);
	    return vysledek;
	  	}
	  
	  public static String[] getPokladniDoklad()
	  	{
	    String[] vysledek = new String[POKLADNI_DOKLAD.length];
	    System.arraycopy(POKLADNI_DOKLAD, 0, vysledek, 0, POKLADNI_DOKLAD.length);
	    return vysledek;
	  	}
	  
	  public static String[] getInterniDoklad()
	  	{
	    String[] vysledek = new String[INTERNI_DOKLAD.length];
	    System.arraycopy(INTERNI_DOKLAD, 0, vysledek, 0, INTERNI_DOKLAD.length);
	    return vysledek;
	  	}
	  
	  public static String[] getKUhradeP()
	  	{
	    String[] vysledek = new String[K_UHRADE_P.length];
	    System.arraycopy(K_UHRADE_P, 0, vysledek, 0, K_UHRADE_P.length);
	    return vysledek;
	  	}
	  
	  public static String[] getKUhradeV()
	  	{
	    String[] vysledek = new String[K_UHRADE_V.length];
	    System.arraycopy(K_UHRADE_V, 0, vysledek, 0, K_UHRADE_V.length);
	    return vysledek;
	  	}

	  public static String[] getDoklady()
	  	{
	    String[] vysledek = new String[DOKLADY.length];
	    System.arraycopy(DOKLADY, 0, vysledek, 0, DOKLADY.length);
	    return vysledek;
	  	}  

	  public static String[] getBlokace()
	  	{
	    String[] vysledek = new String[BLOKACE.length];
	    System.arraycopy(BLOKACE, 0, vysledek, 0, BLOKACE.length);
	    return vysledek;
	  	}  

	  public static String[] getClenskePrispevky()
	  	{
	    String[] vysledek = new String[CLENSKE_PRISPEVKY.length];
	    System.arraycopy(CLENSKE_PRISPEVKY, 0, vysledek, 0, CLENSKE_PRISPEVKY.length);
	    return vysledek;
	  	}

	  public static String[] getGrant()
	  	{
	    String[] vysledek = new String[GRANT.length];
	    System.arraycopy(GRANT, 0, vysledek, 0, GRANT.length);
	    return vysledek;
	  	} 
	  
	  public static String[] getPlatebniPrikaz()
	  	{
	    String[] vysledek = new String[PLATEBNI_PRIKAZ.length];
	    System.arraycopy(PLATEBNI_PRIKAZ, 0, vysledek, 0, PLATEBNI_PRIKAZ.length);
	    return vysledek;
	  	}
	
	  public static String[] getFakturaV()
	  	{
	    String[] vysledek = new String[FAKTURA_V.length];
	    System.arraycopy(FAKTURA_V, 0, vysledek, 0, FAKTURA_V.length);
	    return vysledek;
	  	}
	  
	  public static String[] getFakturaP()
	  	{
	    String[] vysledek = new String[FAKTURA_P.length];
	    System.arraycopy(FAKTURA_P, 0, vysledek, 0, FAKTURA_P.length);
	    return vysledek;
	  	}
	
}
