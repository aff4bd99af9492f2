-- Databaze OKbase One pro H2 v rezimu Oracle: tabulky a sekvence DatabazeOKbaseOne a vychozi radky,
-- ktere program sam vytvorit neumi. Spousti se pri kazdem pripojeni (INIT=RUNSCRIPT v connect.xml),
-- proto je psany tak, ze opakovane spusteni nic nezmeni.

-- ceske razeni jako NLS_SORT=xczech; musi byt pred prvni tabulkou (stejne razeni nastavene znovu H2 prijme)
SET COLLATION CZECH;

CREATE TABLE IF NOT EXISTS Y_PARTNER (
	PARTNERID NUMBER(10) NOT NULL,
	TYP VARCHAR2(3),
	AKTIVITA VARCHAR2(1),
	NAZEV VARCHAR2(64),
	FORMA VARCHAR2(3),
	IC VARCHAR2(16),
	PLATCEDPH VARCHAR2(1),
	DIC VARCHAR2(16),
	ZEME VARCHAR2(3),
	TELEFON VARCHAR2(32),
	EMAIL VARCHAR2(32),
	WEB VARCHAR2(32),
	SPLPOHL NUMBER(5),
	POZN VARCHAR2(254),
	PRIMARY KEY (PARTNERID)
);

CREATE TABLE IF NOT EXISTS Y_ADRESA (
	PARTNERID NUMBER(10) NOT NULL,
	ADRESAID NUMBER(5) NOT NULL,
	PORADI NUMBER(5),
	R1ULICE VARCHAR2(64),
	R2MESTO VARCHAR2(64),
	R3STAT1 VARCHAR2(64),
	R4STAT2 VARCHAR2(64),
	POZN VARCHAR2(254),
	PRIMARY KEY (PARTNERID, ADRESAID)
);

CREATE TABLE IF NOT EXISTS Y_BUCET (
	PARTNERID NUMBER(10) NOT NULL,
	BUCETID NUMBER(5) NOT NULL,
	PORADI NUMBER(5),
	PREDCISLI VARCHAR2(32),
	CISLO VARCHAR2(32),
	KODBAN VARCHAR2(16),
	NAZBAN VARCHAR2(64),
	SWIFT VARCHAR2(16),
	IBAN VARCHAR2(32),
	POZN VARCHAR2(254),
	PRIMARY KEY (PARTNERID, BUCETID)
);

CREATE TABLE IF NOT EXISTS Y_KONTAKT (
	PARTNERID NUMBER(10) NOT NULL,
	KONTAKTID NUMBER(5) NOT NULL,
	PORADI NUMBER(5),
	OSLOVENI VARCHAR2(16),
	TITULPRED VARCHAR2(16),
	JMENO VARCHAR2(64),
	PRIJMENI VARCHAR2(64),
	TITULZA VARCHAR2(16),
	POHLAVI VARCHAR2(1),
	JAZYK VARCHAR2(2),
	POZICE VARCHAR2(32),
	UTVAR VARCHAR2(32),
	TELEFON VARCHAR2(32),
	EMAIL VARCHAR2(32),
	POZN VARCHAR2(254),
	PRIMARY KEY (PARTNERID, KONTAKTID)
);

CREATE TABLE IF NOT EXISTS YCKODHLA (
	PRGID NUMBER(5) NOT NULL,
	NAZEV VARCHAR2(64),
	ZNAKU NUMBER(3),
	TYP VARCHAR2(1),
	TABULKA VARCHAR2(30),
	SLOUPEC VARCHAR2(30),
	POZN VARCHAR2(254),
	PRIMARY KEY (PRGID)
);

CREATE TABLE IF NOT EXISTS YCKODPOL (
	PRGID NUMBER(5) NOT NULL,
	UZIVKOD VARCHAR2(16) NOT NULL,
	PORADI NUMBER(5),
	TEXT VARCHAR2(64),
	POZN VARCHAR2(64),
	PRIMARY KEY (PRGID, UZIVKOD)
);

CREATE TABLE IF NOT EXISTS Y_UZIVATEL (
	NAZEV VARCHAR2(16) NOT NULL,
	HESLO VARCHAR2(64) NOT NULL,
	PRAVA NUMBER(2),
	JMENO VARCHAR2(64),
	PRIMARY KEY (NAZEV)
);

CREATE TABLE IF NOT EXISTS Y_BUCETUJ (
	BUCETUJID NUMBER(5) NOT NULL,
	PORADI NUMBER(5),
	PREDCISLI VARCHAR2(32),
	CISLO VARCHAR2(32),
	KODBAN VARCHAR2(16),
	NAZBAN VARCHAR2(64),
	SWIFT VARCHAR2(16),
	IBAN VARCHAR2(32),
	US VARCHAR2(3),
	UA VARCHAR2(3),
	POZN VARCHAR2(254),
	RADA VARCHAR2(4),
	PRIMARY KEY (BUCETUJID)
);

CREATE TABLE IF NOT EXISTS Y_PARAMUJ (
	PARAMUJID NUMBER(5) NOT NULL,
	NAZEVUJ VARCHAR2(64),
	ICUJ VARCHAR2(16),
	ADRESAUJ VARCHAR2(254),
	TYPUJ VARCHAR2(1),
	MENAUJ VARCHAR2(3),
	PRDVYSD VARCHAR2(1),
	POUZKURZU VARCHAR2(1),
	POUZITZKRROZ VARCHAR2(1),
	SPLATNOST NUMBER(5),
	SLEDUJDPH VARCHAR2(1),
	OSOIDDAN VARCHAR2(1),
	USDCLPR VARCHAR2(3),
	UADCLPR VARCHAR2(3),
	USKRNR VARCHAR2(3),
	UAKRNR VARCHAR2(3),
	USKRVR VARCHAR2(3),
	UAKRVR VARCHAR2(3),
	USKRNZ VARCHAR2(3),
	UAKRNZ VARCHAR2(3),
	USKRVZ VARCHAR2(3),
	UAKRVZ VARCHAR2(3),
	USPS VARCHAR2(3),
	UAPS VARCHAR2(3),
	POUZITPREKN VARCHAR2(1),
	KONTRSML VARCHAR2(1),
	UPOZNAZAL NUMBER(5),
	ADRZAL VARCHAR2(254),
	USDPS VARCHAR2(3),
	UADPS VARCHAR2(3),
	PRIMARY KEY (PARAMUJID)
);

CREATE TABLE IF NOT EXISTS A_OBDOBI (
	OBDOBI VARCHAR2(4) NOT NULL,
	POCATEK DATE NOT NULL,
	KONEC DATE NOT NULL,
	STAV VARCHAR2(1),
	POZN VARCHAR2(254),
	PRIMARY KEY (OBDOBI)
);

CREATE TABLE IF NOT EXISTS A_PS (
	OBDOBI VARCHAR2(4) NOT NULL,
	US VARCHAR2(3) NOT NULL,
	UA VARCHAR2(3) NOT NULL,
	AKCE VARCHAR2(8) NOT NULL,
	PS NUMBER(15,2),
	PSCM NUMBER(15,2),
	PRIMARY KEY (OBDOBI, US, UA, AKCE)
);

CREATE TABLE IF NOT EXISTS A_DOKLAD (
	DOKLADID NUMBER(12) NOT NULL,
	OBDOBI VARCHAR2(4),
	TYP VARCHAR2(4),
	RADA VARCHAR2(4),
	CISLO NUMBER(10),
	DVYSTAV DATE,
	DUSKUT DATE,
	DSPLAT DATE,
	CASTKA NUMBER(15,2),
	CASTKACM NUMBER(15,2),
	KODCM VARCHAR2(3),
	KURZ NUMBER(15,6),
	PARTNERID NUMBER(10),
	ADRESAID NUMBER(5),
	BUCETID NUMBER(5),
	DPP DATE,
	PREDPP NUMBER(15,2),
	PREDPPCM NUMBER(15,2),
	ZAPL NUMBER(15,2),
	ZAPLCM NUMBER(15,2),
	KODDPH NUMBER(3),
	CASTKADPH NUMBER(15,2),
	VS VARCHAR2(16),
	KS VARCHAR2(10),
	FORMAPLAT VARCHAR2(4),
	PCMD NUMBER(12),
	PCDAL NUMBER(12),
	PCVAZBA VARCHAR2(2),
	TEXT VARCHAR2(64),
	UZAMCENO VARCHAR2(1),
	HRAZENO VARCHAR2(1),
	CASZN DATE,
	VAZBA NUMBER(12),
	PRIMARY KEY (DOKLADID)
);

CREATE TABLE IF NOT EXISTS A_DENIK (
	DOKLADID NUMBER(12) NOT NULL,
	PORADI NUMBER(5) NOT NULL,
	CASTKA NUMBER(15,2),
	CASTKACM NUMBER(15,2),
	TEXT VARCHAR2(64),
	USM VARCHAR2(3),
	UAM VARCHAR2(3),
	USD VARCHAR2(3),
	UAD VARCHAR2(3),
	AKCE VARCHAR2(8),
	AKCEPOM VARCHAR2(8),
	PRIMARY KEY (DOKLADID, PORADI)
);

CREATE TABLE IF NOT EXISTS ACROZVRH (
	US VARCHAR2(3) NOT NULL,
	UA VARCHAR2(3) NOT NULL,
	NAZEV VARCHAR2(128),
	TYP VARCHAR2(1),
	PODROZVAH VARCHAR2(1),
	KODCM VARCHAR2(3),
	PLATNY VARCHAR2(1),
	PRIMARY KEY (US, UA)
);

CREATE TABLE IF NOT EXISTS ACPREDKONTACE (
	KOD VARCHAR2(4) NOT NULL,
	TYPDOK VARCHAR2(4),
	FUNKCE VARCHAR2(4),
	TEXT VARCHAR2(64),
	USM VARCHAR2(3),
	UAM VARCHAR2(3),
	USD VARCHAR2(3),
	UAD VARCHAR2(3),
	AKCE VARCHAR2(8),
	AKCEPOM VARCHAR2(8),
	PRIMARY KEY (KOD)
);

CREATE TABLE IF NOT EXISTS ACRADA (
	KOD VARCHAR2(4) NOT NULL,
	NAZEV VARCHAR2(64),
	POZNAMKA VARCHAR2(254),
	PRIMARY KEY (KOD)
);

CREATE TABLE IF NOT EXISTS ACRADAVAZBA (
	KOD VARCHAR2(4) NOT NULL,
	TYPDOK VARCHAR2(4) NOT NULL,
	PRIMARY KEY (KOD, TYPDOK)
);

CREATE TABLE IF NOT EXISTS ACMENA (
	KOD VARCHAR2(3) NOT NULL,
	NAZEV VARCHAR2(16),
	ZEME VARCHAR2(32),
	POZN VARCHAR2(254),
	PRIMARY KEY (KOD)
);

CREATE TABLE IF NOT EXISTS ACKURZ (
	KOD VARCHAR2(3) NOT NULL,
	DPLAT DATE NOT NULL,
	MNOZSTVI NUMBER(7) NOT NULL,
	KURZ NUMBER(12,4) NOT NULL,
	PRIMARY KEY (KOD, DPLAT)
);

CREATE TABLE IF NOT EXISTS ACPOKLADNA (
	KOD VARCHAR2(8) NOT NULL,
	NAZEV VARCHAR2(64),
	US VARCHAR2(3),
	UA VARCHAR2(3),
	RADAPRIJEM VARCHAR2(4),
	RADAVYDEJ VARCHAR2(4),
	PRIMARY KEY (KOD)
);

CREATE SEQUENCE IF NOT EXISTS SEQ_Y_PARTNER START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE IF NOT EXISTS SEQ_A_DOKLAD START WITH 1 INCREMENT BY 1;

-- obdobi, rada, vazba rady a ucet, ktere uz doklady pouzily, nelze zrusit (program hlasi chybu ciziho klice)
ALTER TABLE A_DOKLAD ADD CONSTRAINT IF NOT EXISTS FK_DOKLAD_OBDOBI FOREIGN KEY (OBDOBI) REFERENCES A_OBDOBI (OBDOBI);
ALTER TABLE A_DOKLAD ADD CONSTRAINT IF NOT EXISTS FK_DOKLAD_RADA FOREIGN KEY (RADA, TYP) REFERENCES ACRADAVAZBA (KOD, TYPDOK);
ALTER TABLE ACRADAVAZBA ADD CONSTRAINT IF NOT EXISTS FK_RADAVAZBA_RADA FOREIGN KEY (KOD) REFERENCES ACRADA (KOD);
ALTER TABLE A_DENIK ADD CONSTRAINT IF NOT EXISTS FK_DENIK_MD FOREIGN KEY (USM, UAM) REFERENCES ACROZVRH (US, UA);
ALTER TABLE A_DENIK ADD CONSTRAINT IF NOT EXISTS FK_DENIK_DAL FOREIGN KEY (USD, UAD) REFERENCES ACROZVRH (US, UA);

-- Vychozi radky: vlozi se jen ty, ktere chybi (zmeny uzivatele v nich zustanou).

-- parametry ucetni jednotky (program radek jen opravuje)
INSERT INTO Y_PARAMUJ (PARAMUJID, NAZEVUJ, TYPUJ, MENAUJ, PRDVYSD, POUZKURZU, POUZITZKRROZ, SPLATNOST, SLEDUJDPH, OSOIDDAN, USDCLPR, UADCLPR, USPS, UAPS, POUZITPREKN, KONTRSML, UPOZNAZAL, USDPS, UADPS)
SELECT * FROM (VALUES (1, 'Název organizace', 'S', 'CZK', '1', 'D', 'N', 14, 'N', 'N', '684', '000', '701', '000', 'N', 'N', 7, '931', '000'))
	S (PARAMUJID, NAZEVUJ, TYPUJ, MENAUJ, PRDVYSD, POUZKURZU, POUZITZKRROZ, SPLATNOST, SLEDUJDPH, OSOIDDAN,
	USDCLPR, UADCLPR, USPS, UAPS, POUZITPREKN, KONTRSML, UPOZNAZAL, USDPS, UADPS)
WHERE NOT EXISTS (SELECT 1 FROM Y_PARAMUJ T WHERE T.PARAMUJID = S.PARAMUJID);

-- spravce (heslo okbase: CryptJavaHeslo.encrypt("okbase", "okbase")), prava 7 = ucetni, manazer, spravce
INSERT INTO Y_UZIVATEL (NAZEV, HESLO, PRAVA, JMENO)
SELECT * FROM (VALUES ('Správce', 'E59270CB9DA329DFC79AE53999328B76', 7, 'Správce systému'))
	S (NAZEV, HESLO, PRAVA, JMENO)
WHERE NOT EXISTS (SELECT 1 FROM Y_UZIVATEL T WHERE T.NAZEV = S.NAZEV);

-- hlavicky ciselniku (S = systemovy, U = uzivatelsky; program hlavicky jen opravuje)
INSERT INTO YCKODHLA (PRGID, NAZEV, ZNAKU, TYP, TABULKA, SLOUPEC)
SELECT * FROM (VALUES
	(1, 'Akce', 8, 'U', 'A_DENIK', 'AKCE'),
	(2, 'Typ partnera', 3, 'U', 'Y_PARTNER', 'TYP'),
	(3, 'Právní forma', 3, 'U', 'Y_PARTNER', 'FORMA'),
	(4, 'Země', 3, 'U', 'Y_PARTNER', 'ZEME'),
	(5, 'Oslovení', 16, 'U', 'Y_KONTAKT', 'OSLOVENI'),
	(6, 'Titul před jménem', 16, 'U', 'Y_KONTAKT', 'TITULPRED'),
	(7, 'Titul za jménem', 16, 'U', 'Y_KONTAKT', 'TITULZA'),
	(8, 'Jazyk komunikace', 2, 'U', 'Y_KONTAKT', 'JAZYK'),
	(10, 'Sazba DPH (%)', 3, 'U', 'A_DOKLAD', 'KODDPH'),
	(11, 'Konstantní symbol', 10, 'U', 'A_DOKLAD', 'KS'),
	(12, 'Forma platby', 4, 'S', 'A_DOKLAD', 'FORMAPLAT'),
	(14, 'Umístění majetku', 8, 'U', NULL, NULL),
	(20, 'Typ dokladu', 4, 'S', 'A_DOKLAD', 'TYP'),
	(21, 'Podtyp dokladu - funkce', 4, 'S', 'ACPREDKONTACE', 'FUNKCE'),
	(22, 'Stav účetního období', 1, 'S', 'A_OBDOBI', 'STAV'),
	(23, 'Typ účtu', 1, 'S', 'ACROZVRH', 'TYP'),
	(25, 'Kód tiskové šablony', 8, 'U', NULL, NULL),
	(30, 'Typ majetku', 8, 'U', NULL, NULL))
	S (PRGID, NAZEV, ZNAKU, TYP, TABULKA, SLOUPEC)
WHERE NOT EXISTS (SELECT 1 FROM YCKODHLA T WHERE T.PRGID = S.PRGID);

-- polozky systemovych ciselniku (kody, se kterymi pocita program; uzivatel je pridat neumi)
INSERT INTO YCKODPOL (PRGID, UZIVKOD, PORADI, TEXT)
SELECT * FROM (VALUES
	(12, 'BA', 1, 'Bankou'),
	(12, 'PO', 2, 'Pokladnou'),
	(12, 'PP', 3, 'Poštovní poukázkou'),
	(20, 'FP', 1, 'Faktura přijatá'),
	(20, 'FV', 2, 'Faktura vydaná'),
	(20, 'FPC', 3, 'Faktura přijatá v cizí měně'),
	(20, 'FVC', 4, 'Faktura vydaná v cizí měně'),
	(20, 'FP-Z', 5, 'Zálohová faktura přijatá'),
	(20, 'FV-Z', 6, 'Zálohová faktura vydaná'),
	(20, 'FPCZ', 7, 'Zálohová faktura přijatá v cizí měně'),
	(20, 'FVCZ', 8, 'Zálohová faktura vydaná v cizí měně'),
	(20, 'FP-D', 9, 'Dobropis přijatý'),
	(20, 'FV-D', 10, 'Dobropis vydaný'),
	(20, 'FPCD', 11, 'Dobropis přijatý v cizí měně'),
	(20, 'FVCD', 12, 'Dobropis vydaný v cizí měně'),
	(20, 'BP', 13, 'Bankovní výpis - příjem'),
	(20, 'BV', 14, 'Bankovní výpis - výdej'),
	(20, 'BPC', 15, 'Bankovní výpis - příjem v cizí měně'),
	(20, 'BVC', 16, 'Bankovní výpis - výdej v cizí měně'),
	(20, 'PP', 17, 'Pokladní doklad - příjem'),
	(20, 'PV', 18, 'Pokladní doklad - výdej'),
	(20, 'PPC', 19, 'Pokladní doklad - příjem v cizí měně'),
	(20, 'PVC', 20, 'Pokladní doklad - výdej v cizí měně'),
	(20, 'IN', 21, 'Interní doklad obecný'),
	(20, 'INC', 22, 'Interní doklad obecný v cizí měně'),
	(20, 'IP', 23, 'Interní doklad placený'),
	(20, 'IPC', 24, 'Interní doklad placený v cizí měně'),
	(20, 'IV', 25, 'Interní doklad inkasovaný'),
	(20, 'IVC', 26, 'Interní doklad inkasovaný v cizí měně'),
	(20, 'IV-D', 27, 'Příjem dotace, grantu, daru'),
	(20, 'IVCD', 28, 'Příjem dotace, grantu, daru v cizí měně'),
	(20, 'IN-X', 29, 'Počáteční stavy'),
	(21, 'F-PA', 1, 'Faktura - předkontace dokladu'),
	(21, 'F-PR', 2, 'Faktura - předkontace položky'),
	(22, 'O', 1, 'Otevřené'),
	(22, 'P', 2, 'Předběžně uzavřené'),
	(22, 'Z', 3, 'Uzavřené'),
	(23, 'A', 1, 'Aktivní'),
	(23, 'P', 2, 'Pasivní'),
	(23, 'N', 3, 'Nákladový'),
	(23, 'V', 4, 'Výnosový'),
	(23, 'O', 5, 'Obojaký'),
	(23, 'K', 6, 'Korekční'))
	S (PRGID, UZIVKOD, PORADI, TEXT)
WHERE NOT EXISTS (SELECT 1 FROM YCKODPOL T WHERE T.PRGID = S.PRGID AND T.UZIVKOD = S.UZIVKOD);

-- smerna uctova osnova pro nevydelecne organizace (vyhl. 504/2002 Sb.), synteticke ucty s analytikou 000;
-- tisk Rozvaha cte radky podle poradi syntetickych uctu (QueryRPV.nactiRozvahaOficialni);
-- doplni se jen do zalozeni prvniho obdobi, pak smazany ucet uz nevraci
INSERT INTO ACROZVRH (US, UA, NAZEV, TYP, PODROZVAH, PLATNY)
SELECT * FROM (VALUES
	('012', '000', 'Nehmotné výsledky výzkumu a vývoje', 'A', 'N', 'P'),
	('013', '000', 'Software', 'A', 'N', 'P'),
	('014', '000', 'Ocenitelná práva', 'A', 'N', 'P'),
	('018', '000', 'Drobný dlouhodobý nehmotný majetek', 'A', 'N', 'P'),
	('019', '000', 'Ostatní dlouhodobý nehmotný majetek', 'A', 'N', 'P'),
	('021', '000', 'Stavby', 'A', 'N', 'P'),
	('022', '000', 'Samostatné movité věci a soubory movitých věcí', 'A', 'N', 'P'),
	('025', '000', 'Pěstitelské celky trvalých porostů', 'A', 'N', 'P'),
	('026', '000', 'Základní stádo a tažná zvířata', 'A', 'N', 'P'),
	('028', '000', 'Drobný dlouhodobý hmotný majetek', 'A', 'N', 'P'),
	('029', '000', 'Ostatní dlouhodobý hmotný majetek', 'A', 'N', 'P'),
	('031', '000', 'Pozemky', 'A', 'N', 'P'),
	('032', '000', 'Umělecká díla, předměty a sbírky', 'A', 'N', 'P'),
	('041', '000', 'Nedokončený dlouhodobý nehmotný majetek', 'A', 'N', 'P'),
	('042', '000', 'Nedokončený dlouhodobý hmotný majetek', 'A', 'N', 'P'),
	('043', '000', 'Pořizovaný dlouhodobý finanční majetek', 'A', 'N', 'P'),
	('051', '000', 'Poskytnuté zálohy na dlouhodobý nehmotný majetek', 'A', 'N', 'P'),
	('052', '000', 'Poskytnuté zálohy na dlouhodobý hmotný majetek', 'A', 'N', 'P'),
	('061', '000', 'Podíly v ovládaných a řízených osobách', 'A', 'N', 'P'),
	('062', '000', 'Podíly v osobách pod podstatným vlivem', 'A', 'N', 'P'),
	('063', '000', 'Dluhové cenné papíry držené do splatnosti', 'A', 'N', 'P'),
	('066', '000', 'Půjčky organizačním složkám', 'A', 'N', 'P'),
	('067', '000', 'Ostatní dlouhodobé půjčky', 'A', 'N', 'P'),
	('069', '000', 'Ostatní dlouhodobý finanční majetek', 'A', 'N', 'P'),
	('072', '000', 'Oprávky k nehmotným výsledkům výzkumu a vývoje', 'K', 'N', 'P'),
	('073', '000', 'Oprávky k softwaru', 'K', 'N', 'P'),
	('074', '000', 'Oprávky k ocenitelným právům', 'K', 'N', 'P'),
	('078', '000', 'Oprávky k drobnému dlouhodobému nehmotnému majetku', 'K', 'N', 'P'),
	('079', '000', 'Oprávky k ostatnímu dlouhodobému nehmotnému majetku', 'K', 'N', 'P'),
	('081', '000', 'Oprávky ke stavbám', 'K', 'N', 'P'),
	('082', '000', 'Oprávky k samostatným movitým věcem a souborům movitých věcí', 'K', 'N', 'P'),
	('085', '000', 'Oprávky k pěstitelským celkům trvalých porostů', 'K', 'N', 'P'),
	('086', '000', 'Oprávky k základnímu stádu a tažným zvířatům', 'K', 'N', 'P'),
	('088', '000', 'Oprávky k drobnému dlouhodobému hmotnému majetku', 'K', 'N', 'P'),
	('089', '000', 'Oprávky k ostatnímu dlouhodobému hmotnému majetku', 'K', 'N', 'P'),
	('111', '000', 'Pořízení materiálu', 'A', 'N', 'P'),
	('112', '000', 'Materiál na skladě', 'A', 'N', 'P'),
	('119', '000', 'Materiál na cestě', 'A', 'N', 'P'),
	('121', '000', 'Nedokončená výroba', 'A', 'N', 'P'),
	('122', '000', 'Polotovary vlastní výroby', 'A', 'N', 'P'),
	('123', '000', 'Výrobky', 'A', 'N', 'P'),
	('124', '000', 'Zvířata', 'A', 'N', 'P'),
	('131', '000', 'Pořízení zboží', 'A', 'N', 'P'),
	('132', '000', 'Zboží na skladě a v prodejnách', 'A', 'N', 'P'),
	('139', '000', 'Zboží na cestě', 'A', 'N', 'P'),
	('191', '000', 'Opravná položka k materiálu', 'K', 'N', 'P'),
	('192', '000', 'Opravná položka k nedokončené výrobě', 'K', 'N', 'P'),
	('193', '000', 'Opravná položka k polotovarům vlastní výroby', 'K', 'N', 'P'),
	('194', '000', 'Opravná položka k výrobkům', 'K', 'N', 'P'),
	('195', '000', 'Opravná položka ke zvířatům', 'K', 'N', 'P'),
	('196', '000', 'Opravná položka ke zboží', 'K', 'N', 'P'),
	('211', '000', 'Pokladna', 'A', 'N', 'P'),
	('213', '000', 'Ceniny', 'A', 'N', 'P'),
	('221', '000', 'Účty v bankách', 'A', 'N', 'P'),
	('231', '000', 'Krátkodobé bankovní úvěry', 'P', 'N', 'P'),
	('232', '000', 'Eskontní úvěry', 'P', 'N', 'P'),
	('241', '000', 'Emitované krátkodobé dluhopisy', 'P', 'N', 'P'),
	('249', '000', 'Ostatní krátkodobé finanční výpomoci', 'P', 'N', 'P'),
	('251', '000', 'Majetkové cenné papíry k obchodování', 'A', 'N', 'P'),
	('253', '000', 'Dluhové cenné papíry k obchodování', 'A', 'N', 'P'),
	('255', '000', 'Vlastní dluhopisy', 'P', 'N', 'P'),
	('256', '000', 'Ostatní cenné papíry', 'A', 'N', 'P'),
	('259', '000', 'Pořizovaný krátkodobý finanční majetek', 'A', 'N', 'P'),
	('261', '000', 'Peníze na cestě', 'A', 'N', 'P'),
	('291', '000', 'Opravná položka ke krátkodobému finančnímu majetku', 'K', 'N', 'P'),
	('311', '000', 'Odběratelé', 'A', 'N', 'P'),
	('312', '000', 'Směnky k inkasu', 'A', 'N', 'P'),
	('313', '000', 'Pohledávky za eskontované cenné papíry', 'A', 'N', 'P'),
	('314', '000', 'Poskytnuté provozní zálohy', 'A', 'N', 'P'),
	('315', '000', 'Ostatní pohledávky', 'A', 'N', 'P'),
	('321', '000', 'Dodavatelé', 'P', 'N', 'P'),
	('322', '000', 'Směnky k úhradě', 'P', 'N', 'P'),
	('324', '000', 'Přijaté zálohy', 'P', 'N', 'P'),
	('325', '000', 'Ostatní závazky', 'P', 'N', 'P'),
	('331', '000', 'Zaměstnanci', 'P', 'N', 'P'),
	('333', '000', 'Ostatní závazky vůči zaměstnancům', 'P', 'N', 'P'),
	('335', '000', 'Pohledávky za zaměstnanci', 'A', 'N', 'P'),
	('336', '000', 'Zúčtování s institucemi sociálního zabezpečení a veřejného zdravotního pojištění', 'O', 'N', 'P'),
	('341', '000', 'Daň z příjmů', 'O', 'N', 'P'),
	('342', '000', 'Ostatní přímé daně', 'O', 'N', 'P'),
	('343', '000', 'Daň z přidané hodnoty', 'O', 'N', 'P'),
	('345', '000', 'Ostatní daně a poplatky', 'O', 'N', 'P'),
	('346', '000', 'Nároky na dotace a ostatní zúčtování se státním rozpočtem', 'O', 'N', 'P'),
	('348', '000', 'Nároky na dotace a ostatní zúčtování s rozpočtem orgánů územních samosprávných celků', 'O', 'N', 'P'),
	('358', '000', 'Pohledávky za účastníky sdružení', 'A', 'N', 'P'),
	('367', '000', 'Závazky z upsaných nesplacených cenných papírů a vkladů', 'P', 'N', 'P'),
	('368', '000', 'Závazky k účastníkům sdružení', 'P', 'N', 'P'),
	('373', '000', 'Pohledávky a závazky z pevných termínových operací', 'O', 'N', 'P'),
	('375', '000', 'Pohledávky z emitovaných dluhopisů', 'A', 'N', 'P'),
	('378', '000', 'Jiné pohledávky', 'A', 'N', 'P'),
	('379', '000', 'Jiné závazky', 'P', 'N', 'P'),
	('381', '000', 'Náklady příštích období', 'A', 'N', 'P'),
	('383', '000', 'Výdaje příštích období', 'P', 'N', 'P'),
	('384', '000', 'Výnosy příštích období', 'P', 'N', 'P'),
	('385', '000', 'Příjmy příštích období', 'A', 'N', 'P'),
	('386', '000', 'Kurzové rozdíly aktivní', 'A', 'N', 'P'),
	('387', '000', 'Kurzové rozdíly pasivní', 'P', 'N', 'P'),
	('388', '000', 'Dohadné účty aktivní', 'A', 'N', 'P'),
	('389', '000', 'Dohadné účty pasivní', 'P', 'N', 'P'),
	('391', '000', 'Opravná položka k pohledávkám', 'K', 'N', 'P'),
	('395', '000', 'Vnitřní zúčtování', 'O', 'N', 'P'),
	('398', '000', 'Spojovací účet při sdružení', 'O', 'N', 'P'),
	('501', '000', 'Spotřeba materiálu', 'N', 'N', 'P'),
	('502', '000', 'Spotřeba energie', 'N', 'N', 'P'),
	('503', '000', 'Spotřeba ostatních neskladovatelných dodávek', 'N', 'N', 'P'),
	('504', '000', 'Prodané zboží', 'N', 'N', 'P'),
	('511', '000', 'Opravy a udržování', 'N', 'N', 'P'),
	('512', '000', 'Cestovné', 'N', 'N', 'P'),
	('513', '000', 'Náklady na reprezentaci', 'N', 'N', 'P'),
	('518', '000', 'Ostatní služby', 'N', 'N', 'P'),
	('521', '000', 'Mzdové náklady', 'N', 'N', 'P'),
	('524', '000', 'Zákonné sociální pojištění', 'N', 'N', 'P'),
	('525', '000', 'Ostatní sociální pojištění', 'N', 'N', 'P'),
	('527', '000', 'Zákonné sociální náklady', 'N', 'N', 'P'),
	('528', '000', 'Ostatní sociální náklady', 'N', 'N', 'P'),
	('531', '000', 'Daň silniční', 'N', 'N', 'P'),
	('532', '000', 'Daň z nemovitostí', 'N', 'N', 'P'),
	('538', '000', 'Ostatní daně a poplatky', 'N', 'N', 'P'),
	('541', '000', 'Smluvní pokuty a úroky z prodlení', 'N', 'N', 'P'),
	('542', '000', 'Ostatní pokuty a penále', 'N', 'N', 'P'),
	('543', '000', 'Odpis nedobytné pohledávky', 'N', 'N', 'P'),
	('544', '000', 'Úroky', 'N', 'N', 'P'),
	('545', '000', 'Kurzové ztráty', 'N', 'N', 'P'),
	('546', '000', 'Dary', 'N', 'N', 'P'),
	('548', '000', 'Manka a škody', 'N', 'N', 'P'),
	('549', '000', 'Jiné ostatní náklady', 'N', 'N', 'P'),
	('551', '000', 'Odpisy dlouhodobého nehmotného a hmotného majetku', 'N', 'N', 'P'),
	('552', '000', 'Zůstatková cena prodaného dlouhodobého nehmotného a hmotného majetku', 'N', 'N', 'P'),
	('553', '000', 'Prodané cenné papíry a podíly', 'N', 'N', 'P'),
	('554', '000', 'Prodaný materiál', 'N', 'N', 'P'),
	('556', '000', 'Tvorba rezerv', 'N', 'N', 'P'),
	('559', '000', 'Tvorba opravných položek', 'N', 'N', 'P'),
	('581', '000', 'Poskytnuté příspěvky zúčtované mezi organizačními složkami', 'N', 'N', 'P'),
	('582', '000', 'Poskytnuté členské příspěvky', 'N', 'N', 'P'),
	('591', '000', 'Daň z příjmů', 'N', 'N', 'P'),
	('595', '000', 'Dodatečné odvody daně z příjmů', 'N', 'N', 'P'),
	('601', '000', 'Tržby za vlastní výrobky', 'V', 'N', 'P'),
	('602', '000', 'Tržby z prodeje služeb', 'V', 'N', 'P'),
	('604', '000', 'Tržby za prodané zboží', 'V', 'N', 'P'),
	('611', '000', 'Změna stavu zásob nedokončené výroby', 'V', 'N', 'P'),
	('612', '000', 'Změna stavu zásob polotovarů', 'V', 'N', 'P'),
	('613', '000', 'Změna stavu zásob výrobků', 'V', 'N', 'P'),
	('614', '000', 'Změna stavu zvířat', 'V', 'N', 'P'),
	('621', '000', 'Aktivace materiálu a zboží', 'V', 'N', 'P'),
	('622', '000', 'Aktivace vnitroorganizačních služeb', 'V', 'N', 'P'),
	('623', '000', 'Aktivace dlouhodobého nehmotného majetku', 'V', 'N', 'P'),
	('624', '000', 'Aktivace dlouhodobého hmotného majetku', 'V', 'N', 'P'),
	('641', '000', 'Smluvní pokuty a úroky z prodlení', 'V', 'N', 'P'),
	('642', '000', 'Ostatní pokuty a penále', 'V', 'N', 'P'),
	('643', '000', 'Platby za odepsané pohledávky', 'V', 'N', 'P'),
	('644', '000', 'Úroky', 'V', 'N', 'P'),
	('645', '000', 'Kurzové zisky', 'V', 'N', 'P'),
	('648', '000', 'Zúčtování fondů', 'V', 'N', 'P'),
	('649', '000', 'Jiné ostatní výnosy', 'V', 'N', 'P'),
	('651', '000', 'Tržby z prodeje dlouhodobého nehmotného a hmotného majetku', 'V', 'N', 'P'),
	('652', '000', 'Tržby z prodeje cenných papírů a podílů', 'V', 'N', 'P'),
	('653', '000', 'Tržby z prodeje materiálu', 'V', 'N', 'P'),
	('654', '000', 'Výnosy z krátkodobého finančního majetku', 'V', 'N', 'P'),
	('656', '000', 'Zúčtování rezerv', 'V', 'N', 'P'),
	('657', '000', 'Výnosy z dlouhodobého finančního majetku', 'V', 'N', 'P'),
	('659', '000', 'Zúčtování opravných položek', 'V', 'N', 'P'),
	('681', '000', 'Přijaté příspěvky zúčtované mezi organizačními složkami', 'V', 'N', 'P'),
	('682', '000', 'Přijaté příspěvky (dary)', 'V', 'N', 'P'),
	('684', '000', 'Přijaté členské příspěvky', 'V', 'N', 'P'),
	('691', '000', 'Provozní dotace', 'V', 'N', 'P'),
	('701', '000', 'Počáteční účet rozvažný', 'O', 'N', 'P'),
	('702', '000', 'Konečný účet rozvažný', 'O', 'N', 'P'),
	('710', '000', 'Účet zisků a ztrát', 'O', 'N', 'P'),
	('751', '000', 'Odepsané pohledávky', 'A', 'A', 'P'),
	('752', '000', 'Drobný hmotný majetek v operativní evidenci', 'A', 'A', 'P'),
	('753', '000', 'Drobný nehmotný majetek v operativní evidenci', 'A', 'A', 'P'),
	('754', '000', 'Najatý majetek', 'A', 'A', 'P'),
	('755', '000', 'Majetek ve výpůjčce', 'A', 'A', 'P'),
	('756', '000', 'Přijaté záruky', 'A', 'A', 'P'),
	('757', '000', 'Poskytnuté záruky', 'A', 'A', 'P'),
	('758', '000', 'Závazky z leasingu', 'A', 'A', 'P'),
	('799', '000', 'Vyrovnávací účet k podrozvahovým účtům', 'O', 'A', 'P'),
	('901', '000', 'Vlastní jmění', 'P', 'N', 'P'),
	('911', '000', 'Fondy', 'P', 'N', 'P'),
	('921', '000', 'Oceňovací rozdíly z přecenění majetku a závazků', 'P', 'N', 'P'),
	('931', '000', 'Výsledek hospodaření ve schvalovacím řízení', 'P', 'N', 'P'),
	('932', '000', 'Nerozdělený zisk, neuhrazená ztráta minulých let', 'P', 'N', 'P'),
	('941', '000', 'Rezervy', 'P', 'N', 'P'),
	('951', '000', 'Dlouhodobé bankovní úvěry', 'P', 'N', 'P'),
	('953', '000', 'Vydané dluhopisy', 'P', 'N', 'P'),
	('954', '000', 'Závazky z pronájmu', 'P', 'N', 'P'),
	('955', '000', 'Přijaté dlouhodobé zálohy', 'P', 'N', 'P'),
	('958', '000', 'Dlouhodobé směnky k úhradě', 'P', 'N', 'P'),
	('959', '000', 'Ostatní dlouhodobé závazky', 'P', 'N', 'P'),
	('963', '000', 'Účet výsledku hospodaření', 'P', 'N', 'P'))
	S (US, UA, NAZEV, TYP, PODROZVAH, PLATNY)
WHERE NOT EXISTS (SELECT 1 FROM ACROZVRH T WHERE T.US = S.US AND T.UA = S.UA)
	AND NOT EXISTS (SELECT 1 FROM A_OBDOBI);
