package cz.sysazo.lib.obecne.util;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Obecny pool objektu.
 * 
 * If connections are lost, try to use setZakladatVeVlakne(false),
 * thus no Thread will be used for creating new object, all following threads will 
 * be suspended for timeout if new DB connection is required. 
 */
public abstract class ObjectPool
{
    static Class objectPoolClass;

    static Class classForName(String className)
    {
      try {
        return Class.forName(className);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    /**
     * The logger category is always ObjectPool itself, never the concrete subclass, so every pool
     * logs under one name.
     */
    private static Log logger = LogFactory.getLog(objectPoolClass == null ?
      (objectPoolClass = classForName("cz.sysazo.lib.obecne.util.ObjectPool"))
      : objectPoolClass);

    // min and max objects for this pool
    private int maxObjects, minObjects;

    // time out to use on each check out if no object is available, 
    // this value is in milliseconds
    private int nTimeOut;
    
    // zakladat a manipulaci s objekty ve vlastnim vlakne - pokud je nastaveno na false, je nutne pocital s tim
    // ze se muze klient uspat na getObjekt() na nastaveny timeout poolu.
    private boolean bZakladatVeVlakne=true;

    /**
     * Pokud po spatne inicializaci DB, nebo po uvolneni poolu, garbage collectoru ... nefunguje pri chybe 
     * DB spojeni, priste lze zkusit nastavit false a bude fungovat pro jednotliva volani, ale pozor bude 
     * pres timeout poolu v objectPool.
     */
    public void setZakladatVeVlakne(boolean bVlakno){
       bZakladatVeVlakne=bVlakno;	
    }
   
    public int getMaxObjects()
    {
        return maxObjects;
    }

    public int getMinObjects()
    {
        return minObjects;
    }

    public int getTimeOut()
    {
        return nTimeOut;
    }

    // objekt poolu pracujici ve vlakne
    class Manipulace implements Runnable
	{
		class KontrolaNeaktivity implements Runnable
		{
            
			public void run()
			{
				while(true)
				{
                    try
                    {
                        // kontrola probiha vzdy po polovine doby neaktivity
                        Thread.sleep(inactivityTimeoutMs/2);

                        // Selection runs under the pool lock, but closing runs outside it, so a
                        // slow closeObject does not block checkOut or checkIn.
                        Baliky zavrit=zpracujNeaktivniObjekty();
                        zavriObjekty(zavrit);
                    } 
                    catch (InterruptedException ex)
                    {
                        logger.error("vyjimka",ex);
                    }				
				}
			}
		}

		// volny vstup ke slozkam - ObjectPool.Manipulace dela na nich synchronizaci
		private Baliky availableObjects;
		private Baliky busyObjects;

		// promenna oznamujici ze se vytvari novy objekt
		boolean bObjektSeVytvari = false;
        private int nUspesnost=0;

		// instance na vnejsi pool
		private ObjectPool volanoZPoolu;

        // jak dlouhou dobu (v milisekundach) lze drzet objekt v poolu, aby zustal nezavren
        // pokud je hodnota zaporna, neaktivita se nekontroluje
        private long inactivityTimeoutMs;

		// konstruktor ... nastaveni vnitrniho poolu a inicializace
		public Manipulace(ObjectPool pool, long inactivityTimeoutMs)
		{
			availableObjects = new Baliky();
			busyObjects = new Baliky();

			volanoZPoolu = pool;

            this.inactivityTimeoutMs = inactivityTimeoutMs;
			if (inactivityTimeoutMs >= 0)
            {
                // zacit kontrolovat disponobilni objekty na neaktivitu
				Thread vlakno = new Thread(new KontrolaNeaktivity());
				vlakno.setDaemon(true);
				vlakno.start();
			}
		}

        /**
         * Projit volne baliky a ty, jejichz objekt je neaktivni dele nez polovina doby neaktivity,
         * odebrat a umistit do navratove hodnoty.
         */
        private synchronized Baliky zpracujNeaktivniObjekty()
        {
            Baliky navrat = new Baliky();

            // The cut-off is half the configured time, and the check also runs every half. With
            // the default 15 minutes (900000 ms), anything idle over 450000 ms is removed, so an
            // object is closed after roughly 7.5 to 15 minutes idle. Busy objects are never
            // checked.
            long doba = inactivityTimeoutMs/2;

            // odebrat neaktivni objekty ze slozky
            int i = 0;
            while (i < availableObjects.size())
            {
                Balik balik=availableObjects.get(i);
                // dobu neaktivity ziskam jako rozdil casovych znamek
                long neaktivny = System.currentTimeMillis() - balik.getCasPosledniAktivity();
                // pokud je doba vetsi nez nastaveno
                if (neaktivny > doba)
                {
                    logger.info("V object poolu ("+ getInformace() + ") byl nalezen objekt, ktery byl dlouho neaktivni, bude tedy odstranen.");
                    // po odebrani se na indexu i nachazi dalsi balik, index se proto nezvysuje
                    availableObjects.remove(i);
                    navrat.add(balik);
                    continue;
                }
                i++;
            }
            
            return navrat;
        }

        public synchronized void initMinPoctuObjeku()
        {
            // The pool is filled only when it is empty. If createObject fails, the loop stops:
            // objects already made are kept and the error is only logged.
            if (availableObjects.isEmpty())
            {
                try
                {
                    for (int i = 0; i < volanoZPoolu.getMinObjects(); i++)
                    {
                        availableObjects.add(new Balik(vytvorNovyObject()));
                    }
                }
                catch (Exception e)
                {
                    logger.fatal("Exception", e);
                }
            }
        }


        // metoda ktera definuje uspech - konkretni - inkrementuje interni pocitadlo uspechu 
		// informacni nestatisticke vyuziti - lze zjistit pocet zbytecne vytvorenych objektu - pokud
		// to budeme chtit tu zkontrolovat 
        private void zapisUspech()
        {
            nastavUspech(true);
        }
        
        // metoda ktera vraci uspech - konkretni
        // informacni nestatisticke vyuziti
        private int getUspech()
        {
            return nastavUspech(false);
        }

        // rozhrani k pocitanim uspechu - synchronizovane
		private synchronized int nastavUspech(boolean bInkrementuj)
		{
        	// The counter serves as a progress signal: waiters in checkOut compare it before and
        	// after wait() to tell a wake-up from a timeout.
        	if (bInkrementuj)
            	nUspesnost++;
        
            return nUspesnost;
		}

		// metoda pro vytvoreni noveho objektu - z vnejsiho poolu
        private Object vytvorNovyObject() throws Exception
		{
            String spolZac="Object pool - vytvareni noveho objektu pro "+volanoZPoolu.getInformace();
            String spolKonec=" ... KONEC";
            logger.info(spolZac+" ... ZACATEK ... viz dale "+spolKonec);
            Object obj = volanoZPoolu.createObject();     
            logger.info(spolZac+spolKonec);
			return obj;
		}

		// metoda pro zajisteni objektu - pro uzivatele
		synchronized Object checkOut() throws Exception
		{
		    Balik balik;
            Object obj;

			logger.info("checkOUT, pro: "+volanoZPoolu.getInformace()+", pocet busy: "+busyObjects.size());
			// jsme ve volne casti fronty
			if (!availableObjects.isEmpty())
			{
                // vyjmeme objekt z konce fronty
				int lastIndex = availableObjects.size() - 1;
				// Taking from the end makes the pool LIFO. The most recently returned object is
				// reused, while older ones age out through the inactivity check.
				balik = availableObjects.get(lastIndex);
				availableObjects.remove(lastIndex);
				obj = balik.getObjekt();
                
                // kontrola jestli je objekt validni a jestli ne,
                // musi se proto zkusit dat novy.
                if (!volanoZPoolu.isValid(obj)) {
                    // invalid Object
                    notifyAll(); // zkusit dat i jinym cekajicim vlaknum, ze existuje novy objekt
                    // The invalid object is not returned to either list. Counting a success lets
                    // waiters retry instead of reporting a timeout. The recursion ends because
                    // each pass removes one object.
                    zapisUspech(); // zvednout uspesnost, aby cekajici vlakna nehlasila timeout
                    return checkOut();
                }
                // objekt je validni, ulozime do busyObjects

				busyObjects.add(balik);
                balik.setCasPosledniAktivity(System.currentTimeMillis());
				return obj;
			}
            // dostupne objekty v poolu nejsou k dispozici
            // pri bZakladatVeVlakne=false se novy objekt vytvori primo v tomto vlakne
            else if((volanoZPoolu.bZakladatVeVlakne==false) && (getTotalObjects() < volanoZPoolu.getMaxObjects()))
            {
                availableObjects.add(new Balik(vytvorNovyObject()));
                // po vytvoreni se objekt vyda rekurzivnim volanim checkOut(),
                // kontrolu (pripadne uklid zastaralych DB spojeni) nechavim na isValid().               
                return checkOut();
            }
			// dostupne objekty v poolu nejsou k dispozici
			else 
            {                
                // vytvoreni noveho objektu na pozadi, pokud se jiz nevytvari
                if ((getTotalObjects() < volanoZPoolu.getMaxObjects()) && !bObjektSeVytvari && volanoZPoolu.bZakladatVeVlakne)
                    makeBackgroundObjects();
                
				    
				// zjistit uspech na zacatku cekavcy procedury
			    int nPom= getUspech();
				// cekani - synchronized v zakladnim vlakne 
				try
				{ 
					logger.warn("Object pool - cekani na objekt pro "+volanoZPoolu.getInformace());
					// Timeout is in milliseconds. A timeout of 0 would make wait() block until
					// notified.
					wait(volanoZPoolu.getTimeOut());
				}
				catch (InterruptedException ie)
				{
					logger.warn("Interupted wait");
                    throw new Exception("Prerusene cekani, chyba: "+ie.toString());
				}
				// pokud se hodnota uspechu behem cekani nezvysila, vyprsel timeout
				if (nPom >= getUspech())
				{
                    String text="Objekt z poolu pro "+volanoZPoolu.getInformace()+" se nepodarilo ziskat, vyprsel time out: "+volanoZPoolu.getTimeOut()+", pocet busy: "+getBusyObjects()+", pocet povolenych: "+volanoZPoolu.getMaxObjects(); 
					logger.warn(text);
					throw new Exception(text);

				}
				// Progress does not guarantee an object. Another thread may take it first, and
				// this call then waits again for a full timeout.
				return (checkOut());
			}
		}

		// metoda pro zpetne vzeti objektu
        public synchronized void checkIn(Object objekt)
		{
			if (objekt != null)
            {
                // Only objects checked out of this pool and not yet returned are accepted. Unknown
                // or repeated returns throw.
                Balik balik = busyObjects.removeDleObjektuVBaliku(objekt);

                if (balik == null) {
                    throw new RuntimeException("vraceny objekt neni v busyObjects");
                }         
                if (availableObjects.contains(balik)) {
                    throw new RuntimeException("vraceny objekt jiz je v availableObjects");
                }
                balik.setCasPosledniAktivity(System.currentTimeMillis());
                availableObjects.add(balik);
				// Add the object before notifying, so woken waiters find it when they retry.
				zapisUspech();
				notifyAll();
			}

		}
		
        public synchronized void dropObject(Object objekt) throws Exception
        {
            if (objekt != null)
            {
                // closeObject runs even if the object was not in busyObjects, and it runs while
                // the pool lock is held.
                busyObjects.removeDleObjektuVBaliku(objekt);
                zapisUspech();
                notifyAll();
                volanoZPoolu.closeObject(objekt);
            }
        }
        
		// metoda spoustejici vlakno, ktere vytvori novy objekt (viz run())
		private void makeBackgroundObjects()
		{            
			// The flag is set before the thread starts, so concurrent checkOut calls don't start a
			// second one. run() clears it on both success and failure.
			bObjektSeVytvari = true;
			try
			{
				Thread newObj = new Thread(this);
			    newObj.setDaemon(true); // daemon vlakno nebrani ukonceni JVM
                newObj.start();
			}
			catch (OutOfMemoryError oome)
			{
                logger.fatal("Exception", oome);
			}
		}

		// metoda ktera je volana z vlakna vytvareciho objekt (viz makeBackgroundObjects())
		// po skonceni metody vlakno skonci
		public void run()
		{
            try {
                // vytvorit a zaradit do fronty objekt
                logger.warn("Object pool - metoda run");
                Object obj = vytvorNovyObject();       
                logger.warn("vytvoren novy objekt: " + obj.toString());
                // createObject runs outside the lock, so other callers are not blocked while the
                // object is created.
                synchronized(this) {
                    availableObjects.add(new Balik(obj));
                    bObjektSeVytvari = false;
                    zapisUspech();
                    notifyAll();
                }

            } catch (Exception e) {
                logger.fatal("Exception", e);

                synchronized(this) {
                    bObjektSeVytvari = false;
                    notifyAll();
                }
            }
		}

		// metoda vracejici pocet dostupnych objektu v poolu
		public int getAvailableObjects()
		{
            return (availableObjects.size());
		}

		// metoda vracejici pocet obsazenych objektu v poolu
		public int getBusyObjects()
		{
            return (busyObjects.size());
		}

        public synchronized int getTotalObjects()
        {
            return (getAvailableObjects() + getBusyObjects());
        }

        private void zavriObjekty(Baliky baliky)
        {
            // close the objects in the given packages
            try {
                // A failure is logged and ends the loop, so later objects in the list are skipped.
                for (int i = 0; i < baliky.size(); i++) {
                    Object obj = baliky.get(i).getObjekt();
                    volanoZPoolu.closeObject(obj);
                }
            } catch (Exception e)
            {
                logger.fatal("Exception", e);
            }            
        }

		// close all objects in the pool and empty it
		public synchronized void dropAllObjects(){
			zavriObjekty(availableObjects);
            // Busy objects are closed even though callers still hold them. Their later checkIn
            // throws because they are no longer in busyObjects.
            availableObjects = new Baliky();

            zavriObjekty(busyObjects);
            busyObjects = new Baliky();
		}

        /**
         * @return list of all objects from the pool
         */
        protected synchronized ArrayList getAllObjects() {
            // Returns a new list, available objects first and then busy ones.
            ArrayList allObjects=new ArrayList();

            int pocet = availableObjects.size();
            for (int i=0; i<pocet; i++) {
                allObjects.add(availableObjects.get(i).getObjekt());
            }
            pocet = busyObjects.size();
            for (int i=0; i<pocet; i++) {
                allObjects.add(busyObjects.get(i).getObjekt());
            }

            return allObjects;
        }
	}

    public static final int DEFAULT_TIMEOUT = 60; // vychozi timeout v sekundach

    public static final int DEFAULT_INACTIVITY_TIMEOUT_MI = 15; // vychozi doba neaktivity v minutach

	// propojeni poolu s vnitrnim alokatorem objektu
	private Manipulace vnitrniPool;

    private void xObjectPool(int minObjects, int maxObjects, int timeOut, int inactivityTimeoutMi)
	{
		this.maxObjects=maxObjects;
		this.minObjects=minObjects;                  

        // For example, the default 60 s becomes 60000 ms. This is int arithmetic, so values above
        // about 2147483 s overflow.
        this.nTimeOut=timeOut * 1000; // seconds to milliseconds

		// For example, the default 15 minutes becomes 900000 ms. A negative value disables the
		// inactivity thread. The product is computed in int before widening.
		vnitrniPool = new Manipulace(this, inactivityTimeoutMi* 60 * 1000);
	}

	/**
	 * Default constructor.
	 * Default {@link #DEFAULT_INACTIVITY_TIMEOUT_MI} and {@link #DEFAULT_TIMEOUT} is used.
	 */
	public ObjectPool(int minObjects, int maxObjects)
    {
		// The defaults are 60 s for waiting and 15 minutes for inactivity.
		xObjectPool(minObjects, maxObjects, DEFAULT_TIMEOUT, DEFAULT_INACTIVITY_TIMEOUT_MI);
	}

	/**
	 * min - minimum number of instances to add into the pool by initMinPoctuObjeku()
	 * max -  maximum number of instances to allow in the poll - if over and extra object is required
	 *  	transport into the waiting state for some empty space in the pool appear .. then transpor error.
	 * timeout - the number of seconds that needs to expire before waiting thread timeout is generated
     * inactivityTimeoutMi - the max lenght in minutes of object maximum inactive time
	 */
	public ObjectPool(int minObjects, int maxObjects, int timeOut, int inactivityTimeoutMi) {
		xObjectPool(minObjects, maxObjects, timeOut, inactivityTimeoutMi);
	}

    // rozhrani objektu z prostredi objectpool
    public abstract Object createObject() throws Exception;
    

    // metoda pro zavreni vsech zdroju daneho objektu
    public abstract void closeObject(Object object) throws Exception;
    

    // metoda ktera volajicimu (predpoklada se ze checkOut()) vraci informaci o tom 
    // zda je objekt jeste aktivni (neco jako is open)
    public abstract boolean isValid(Object object) throws Exception;

    // metoda ktera vraci popis poolu pro logovani
    public abstract String getInformace();

    /**
     * Naplni prazdny pool minimalnim poctem objektu.
     */
    public void initMinPoctuObjeku()
    {
        vnitrniPool.initMinPoctuObjeku();
    }


    /**
     * metoda k vraceni objektu - synchronizovana
     * 
     * @param object
     */
    public void checkIn(Object object)
	{
        vnitrniPool.checkIn(object);
	}
       
    /**
     * metoda k ziskani obektu - synchronizovana
     * WARNING: may wait for some time if is not any object
     * 
     * @return Object
     * @exception Exception
     */
    public Object checkOut() throws Exception
	{
       return vnitrniPool.checkOut();
	}
    
    public void dropObject(Object object) throws Exception
	{
    	vnitrniPool.dropObject(object);
	}
    
    /**
     * Pouze pro kontrolu skutecne vytvorenych objektu.
     * @return Vraci celkovy pocte objektu      
     */
    public int getTotalObjects()
	{
    	return vnitrniPool.getTotalObjects();
	}

    /**
     * Pouze pro kontrolu
     * @return Vraci pocte volnych objektu      
     */
    public int getAvailableObjects()
	{
    	return vnitrniPool.getAvailableObjects();
	}

    /**
     * Pouze pro kontrolu
     * @return Vraci pocte objektu v obsazenych      
     */
    public int getBusyObjects()
	{
    	return vnitrniPool.getBusyObjects();
	}
	
    /**
     * Drop all objects from the pool.
     */
    public void dropAllObjects() {
    	vnitrniPool.dropAllObjects();
    }

    /**
     * @return protected list of all objects from the pool
     */
    protected ArrayList getAllObjects() {
        return vnitrniPool.getAllObjects();
    }

}//Pool
