/*
 * Holds one DSVZ record as a PersistentObject of priority 2 and renders it as a fixed-width line
 * through the DeuvBasicComponents appenders. Its load, save and delete hooks pass the work to
 * ZahlsDsvzPersistencyManager. The getters call requireLoaded first, so a record created from an
 * object id reads its row before it returns any field, while the setters assign directly.
 * getMissingFields lists the mandatory fields that are still empty, and getContent builds the line
 * for the transfer file.
 */
package com.dravodor.personnel.domain.zahls.dsvz;

import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appBool;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appDate;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appNum;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append;

import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DSVZ record (Datensatz Versorgungszahlstelle) of the Zahlstellen-Meldeverfahren: the message of one
 * ZAHLS account to the health fund, written fixed width like the other DEÜV records.
 * Layout (254 characters): KENNUNG 4, VERFAHREN 5, BBNR-ABSENDER 15, BBNR-EMPFAENGER 15, VERSION 2,
 * ED 20, FEKZ 1, FEAN 1, PRODID 7, MODID 8, DATENSATZ-ID 32, ZSNR 15, KVNR 12, AZVU 20, GRUND 2,
 * BEGINN 8, ENDE 8, KAPITALLEISTUNG 1 (J/N), NAME 30, VORNAME 30, GEBDATUM 8.
 */
public class ZahlsDsvz extends PersistentObject {
	/**
	 * The priority that each of the three constructors passes to PersistentObject.
	 */
	public static final int PRIORITY = 2;
	public static final String KENNUNG = "DSVZ";
	public static final String VERFAHREN = "AGDAZ";
	/** the record version this program writes */
	public static final String CURRENT_VERSION = "01";
	public static final int DSVZ_LENGTH = 254;

	private String mBbnrAbsender;
	private String mBbnrEmpfaenger;
	/**
	 * A new record starts at the current version; fill overwrites this with the stored value,
	 * which isCurrentVersion then compares.
	 */
	private String mVersionsNr = CURRENT_VERSION;
	private String mDatumErstellung;
	private String mDatenSatzId;
	private String mZahlNummer;
	private String mKvnr;
	private String mAzVu;
	private String mGrund;
	private Date mBeginn;
	private Date mEnde;
	private boolean mKapitalleistung;
	private String mName;
	private String mVorname;
	private Date mGebDatum;

	/** a new record */
	public ZahlsDsvz() {
		super(PRIORITY);
		// Only new records take the creation date at construction; stored records get it from
		// their row.
		mDatumErstellung = DeuvBasics.getCurrentDeuvDateString();
	}

	/** a stored record, loaded on first access */
	public ZahlsDsvz(String objectid) {
		super(PRIORITY, objectid);
	}

	/** a record filled from its row */
	public ZahlsDsvz(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		ZahlsDsvzPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		ZahlsDsvzPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		ZahlsDsvzPersistencyManager.delete(this);
	}

	/** the record as written into the transfer file */
	public String getContent() {
		// Loads a stored record first, so the line holds its stored values.
		requireLoaded();
		StringBuilder sb = new StringBuilder();
		// Fields follow the order of the layout in the class comment, and each width argument is
		// that field's length there.
		append(sb, KENNUNG, 4);
		append(sb, VERFAHREN, 5);
		append(sb, mBbnrAbsender, 15);
		append(sb, mBbnrEmpfaenger, 15);
		appNum(sb, mVersionsNr, 2);
		appNum(sb, mDatumErstellung, 20);
		// The one-character FEKZ and FEAN fields are always written as 0, whatever the record
		// holds.
		appNum(sb, "0", 1);
		appNum(sb, "0", 1);
		// Product and module ids come from DeuvBasics, not from the record, so they are not stored
		// with it.
		append(sb, DeuvBasics.getProdId(), 7);
		append(sb, DeuvBasics.getModId(), 8);
		append(sb, mDatenSatzId, 32);
		append(sb, mZahlNummer, 15);
		append(sb, mKvnr, 12);
		append(sb, mAzVu, 20);
		appNum(sb, mGrund, 2);
		// getMissingFields checks only Beginn among the dates, so Ende and GebDatum may reach
		// appDate as null.
		appDate(sb, mBeginn, 8);
		appDate(sb, mEnde, 8);
		// KAPITALLEISTUNG takes no width argument; appBool writes the single J/N character.
		appBool(sb, mKapitalleistung);
		append(sb, mName, 30);
		append(sb, mVorname, 30);
		appDate(sb, mGebDatum, 8);
		return sb.toString();
	}

	/** the mandatory fields that are missing (empty: the record can be sent) */
	public List<String> getMissingFields() {
		requireLoaded();
		// The checks run in a fixed order, so the list names missing fields in that order;
		// StringMapper.isNullString decides what counts as empty text, and Beginn counts as
		// missing only when it is null.
		List<String> result = new ArrayList<>();
		if (StringMapper.isNullString(mBbnrAbsender)) {
			result.add("Betriebsnummer Absender");
		}
		if (StringMapper.isNullString(mBbnrEmpfaenger)) {
			result.add("Betriebsnummer Krankenkasse");
		}
		if (StringMapper.isNullString(mZahlNummer)) {
			result.add("Zahlstellennummer");
		}
		if (StringMapper.isNullString(mKvnr)) {
			result.add("Krankenversichertennummer");
		}
		if (StringMapper.isNullString(mAzVu)) {
			result.add("Aktenzeichen Versorgungsempfänger");
		}
		if (mBeginn == null) {
			result.add("Beginn Versorgungsbezug");
		}
		return result;
	}

	/**
	 * False for a record stored with another version number, e.g. a stored 00 against
	 * CURRENT_VERSION 01.
	 */
	public boolean isCurrentVersion() {
		requireLoaded();
		return CURRENT_VERSION.equals(mVersionsNr);
	}

	public String getDatenSatzId() { requireLoaded(); return mDatenSatzId; }
	/** loads a stored record first, so the record id set on it is not overwritten by the load */
	public void setDatenSatzId(String string) { requireLoaded(); mDatenSatzId = string; }
	/**
	 * These setters assign without calling requireLoaded; only setDatenSatzId loads first.
	 */
	public String getBbnrAbsender() { requireLoaded(); return mBbnrAbsender; }
	public void setBbnrAbsender(String v) { mBbnrAbsender = v; }
	public String getBbnrEmpfaenger() { requireLoaded(); return mBbnrEmpfaenger; }
	public void setBbnrEmpfaenger(String v) { mBbnrEmpfaenger = v; }
	public String getVersionsNr() { requireLoaded(); return mVersionsNr; }
	public void setVersionsNr(String v) { mVersionsNr = v; }
	public String getDatumErstellung() { requireLoaded(); return mDatumErstellung; }
	public void setDatumErstellung(String v) { mDatumErstellung = v; }
	public String getZahlNummer() { requireLoaded(); return mZahlNummer; }
	public void setZahlNummer(String v) { mZahlNummer = v; }
	public String getKvnr() { requireLoaded(); return mKvnr; }
	public void setKvnr(String v) { mKvnr = v; }
	public String getAzVu() { requireLoaded(); return mAzVu; }
	public void setAzVu(String v) { mAzVu = v; }
	public String getGrund() { requireLoaded(); return mGrund; }
	public void setGrund(String v) { mGrund = v; }
	public Date getBeginn() { requireLoaded(); return mBeginn; }
	public void setBeginn(Date v) { mBeginn = v; }
	public Date getEnde() { requireLoaded(); return mEnde; }
	public void setEnde(Date v) { mEnde = v; }
	public boolean isKapitalleistung() { requireLoaded(); return mKapitalleistung; }
	public void setKapitalleistung(boolean v) { mKapitalleistung = v; }
	public String getName() { requireLoaded(); return mName; }
	public void setName(String v) { mName = v; }
	public String getVorname() { requireLoaded(); return mVorname; }
	public void setVorname(String v) { mVorname = v; }
	public Date getGebDatum() { requireLoaded(); return mGebDatum; }
	public void setGebDatum(Date v) { mGebDatum = v; }
}
