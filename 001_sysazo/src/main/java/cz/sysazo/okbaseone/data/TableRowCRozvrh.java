/*
 * Holds a row of seven nullable strings, us, ua, nazev, typ, podRozvah, kodCM and platny, with
 * getters, setters and a field-by-field clone. It overrides neither isPrazdny nor isVyplneny, so
 * both come from TableRow. The two constructors differ only in kodCM, which the six-argument one
 * leaves null.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

public class TableRowCRozvrh extends TableRow implements Cloneable  {
	    private String	us = null;
	    private String	ua = null;
	    private String	nazev = null;
	    private String 	typ = null;
	    private String	podRozvah = null;
	    private String	kodCM = null;
	    private String	platny = null;
	    	    
	    public TableRowCRozvrh() {
	    }
	    
	    public TableRowCRozvrh(String _us, String _ua, String _nazev, String _typ, String _podRozvah, String _platny) {
            us = _us;
            ua = _ua;
	    	nazev = _nazev;
	    	typ = _typ;
	    	podRozvah = _podRozvah;
	    	platny = _platny;
		}
	    
	    /**
	     * Puts kodCM between podRozvah and platny. All seven parameters are Strings, so a wrong
	     * argument order is not caught by the compiler.
	     */
	    public TableRowCRozvrh(String _us, String _ua, String _nazev, String _typ, String _podRozvah, String _kodCM, String _platny) {
            us = _us;
            ua = _ua;
            nazev = _nazev;
            typ = _typ;
            podRozvah = _podRozvah;
            kodCM = _kodCM;
            platny = _platny;
        }

		public String getUs() {
	        return us;
	    }
	    public void setUs(String novyUs) {
	        this.us = novyUs;
	    }
        
        public String getUa() {
            return ua;
        }
        public void setUa(String novyUa) {
            this.ua = novyUa;
        }
	    
	    public String getNazev() {
	        return nazev;
	    }
	    public void setNazev(String novyNazev) {
	        this.nazev = novyNazev;
	    }
	    
	    public String getTyp() {
	        return typ;
	    }
	    public void setTyp(String novyTyp) {
	        this.typ = novyTyp;
	    }
	    
	    public String getPodRozvah() {
	        return podRozvah;
	    }
	    public void setPodRozvah(String novyPodRozvah) {
	        this.podRozvah = novyPodRozvah;
	    }

	    public String getKodCM() {
	        return kodCM;
	    }
	    public void setKodCM(String novyKodCM) {
	        this.kodCM = novyKodCM;
	    }
	    
	    public String getPlatny() {
	        return platny;
	    }
	    public void setPlatny(String novyPlatny) {
	        this.platny = novyPlatny;
	    }
	    
        @Override
        public Object clone() {
        	// Starts from the no-argument constructor and copies the seven fields one by one
        	// through their setters, so a field added later needs its own line here or the copy
        	// keeps it null. The TableRow part of the copy is freshly constructed, not copied.
        	TableRowCRozvrh klon = new TableRowCRozvrh();
			klon.setUs(getUs());
			klon.setUa(getUa());
			klon.setNazev(getNazev());
			klon.setTyp(getTyp());
			klon.setPodRozvah(getPodRozvah());
			klon.setKodCM(getKodCM());
			klon.setPlatny(getPlatny());
        	return klon;
        }
	}
