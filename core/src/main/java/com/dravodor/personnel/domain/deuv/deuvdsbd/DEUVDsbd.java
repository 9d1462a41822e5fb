/*
 * Holds one DSBD record in memory together with its optional DBPA block. The values come from
 * DEUVDsbdPersistencyManager, which stores them in a single row. Every getter of a stored value
 * calls requireLoaded before it reads its field; setters assign directly. Kennung and Verfahren
 * are constants, not fields: fillContainer writes them into each row but fill never reads them
 * back. The DBPA block lives in the same row, and hasMmpa, getMmAbwanschrift and fillContainer use
 * whether it is present or null as the flag for sending it.
 */
package com.dravodor.personnel.domain.deuv.deuvdsbd;

import com.dravodor.personnel.domain.deuv.deuvdbpa.DeuvDbpa;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import java.util.Objects;

/**
 * A DSBD record (employer data maintenance) with its optional DBPA block (other postal
 * address), stored in DEUVDSBD_T. The advice state is kept in the column RESERVE.
 */
public class DEUVDsbd extends PersistentObject implements IDeuvDsbd {
	/**
	 * Passed to the PersistentObject constructors; the value is fixed for every DSBD.
	 */
	private static final int PRIORITY = 5;
	private static final String DSBD = "DSBD";
	private static final String VERFAHREN = "DEUEV";
	private static final String VERSION_NR = "01";

	private DEUVSender mDEUVSender;
	private DEUVRecipient mDEUVRecipient;
	private boolean mTransmitted;
	/**
	 * A new record starts as AUFGEBAUT; fill also uses this value when the stored RESERVE column
	 * is null.
	 */
	private AdviceStateEnum mAdviceState = AdviceStateEnum.AUFGEBAUT;
	private int mCurrentFileNumber;
	private Date mDatumEreignis;
	private boolean mMainUnrs;
	private DeuvDbpa mDbpa;
	/**
	 * Default for new records; fill overwrites it with the stored VERSIONSNR value.
	 */
	private String mVersionNr = VERSION_NR;
	private String mBbnrAbsender;
	private String mBbnrEmpfaenger;
	private String mDatumErstellung;
	private String mBbnrBeschBetrieb;
	private String mBbnrAbrstelle;
	private String mAbgabegrund;
	private String mName1;
	private String mName2;
	private String mName3;
	private String mPostleitzahl;
	private String mOrt;
	private String mStrasse;
	private String mHausnummer;
	private String mRechtsform;
	private String mRechtsformergaenzung;
	private String mKennzBeendigung;
	private String mNameAP;
	private String mTelefonAP;
	private String mEmailAP;
	private String mAzVerursacher;
	private String mDatensatzId;
	private String mKennzName;
	private String mKennzAnschrift;
	private String mKennzAP;
	private String mKennzunrs;
	private String mProdId;
	private String mModId;
	private String mUnrs;
	private String mErrorMessage;
	private String mWarning;

	public DEUVDsbd() {
		super(PRIORITY);
	}

	public DEUVDsbd(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		DEUVDsbdPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVDsbdPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVDsbdPersistencyManager.delete(this);
	}

	/**
	 * Constant record identifier; fillContainer writes it into the KENNUNG column on every save.
	 */
	public String getKennung() {
		return DSBD;
	}

	/**
	 * Constant procedure name, written into the VERFAHREN column on every save.
	 */
	public String getVerfahren() {
		return VERFAHREN;
	}

	/**
	 * Sender and recipient are held as objects; fillContainer stores only their object ids, and
	 * fill resolves the ids again when it reads a row.
	 */
	public DEUVSender getDEUVSender() {
		requireLoaded();
		return mDEUVSender;
	}

	/**
	 * Like the other setters, this only assigns the field; it does not call requireLoaded and does
	 * not register any change.
	 */
	public void setDEUVSender(DEUVSender sender) {
		mDEUVSender = sender;
	}

	public DEUVRecipient getDEUVRecipient() {
		requireLoaded();
		return mDEUVRecipient;
	}

	public void setDEUVRecipient(DEUVRecipient recipient) {
		mDEUVRecipient = recipient;
	}

	/**
	 * Stored as a string column and converted by BooleanMapper in both directions.
	 */
	public boolean getTransmitted() {
		requireLoaded();
		return mTransmitted;
	}

	public void setTransmitted(boolean value) {
		mTransmitted = value;
	}

	/**
	 * Persisted in the RESERVE column via AdviceStateEnum.toDBString.
	 */
	public AdviceStateEnum getAdviceState() {
		requireLoaded();
		return mAdviceState;
	}

	public void setAdviceState(AdviceStateEnum value) {
		mAdviceState = value;
	}

	public int getCurrentFileNumber() {
		requireLoaded();
		return mCurrentFileNumber;
	}

	public void setCurrentFileNumber(int value) {
		mCurrentFileNumber = value;
	}

	public Date getDatumEreignis() {
		requireLoaded();
		return mDatumEreignis;
	}

	public void setDatumEreignis(Date value) {
		mDatumEreignis = value;
	}

	/**
	 * Stored as the MAINUNRS flag column through BooleanMapper.
	 */
	public boolean isMainUnrs() {
		requireLoaded();
		return mMainUnrs;
	}

	public void setMainUnrs(boolean value) {
		mMainUnrs = value;
	}

	public String getBbnrAbsender() {
		requireLoaded();
		return mBbnrAbsender;
	}

	public void setBbnrAbsender(String value) {
		mBbnrAbsender = value;
	}

	public String getBbnrEmpfaenger() {
		requireLoaded();
		return mBbnrEmpfaenger;
	}

	public void setBbnrEmpfaenger(String value) {
		mBbnrEmpfaenger = value;
	}

	/**
	 * Starts at the default "01" for new records until set or loaded.
	 */
	public String getVersionNr() {
		requireLoaded();
		return mVersionNr;
	}

	public void setVersionNr(String value) {
		mVersionNr = value;
	}

	public String getDatumErstellung() {
		requireLoaded();
		return mDatumErstellung;
	}

	public void setDatumErstellung(String value) {
		mDatumErstellung = value;
	}

	public String getBbnrBeschBetrieb() {
		requireLoaded();
		return mBbnrBeschBetrieb;
	}

	public void setBbnrBeschBetrieb(String value) {
		mBbnrBeschBetrieb = value;
	}

	public String getBbnrAbrstelle() {
		requireLoaded();
		return mBbnrAbrstelle;
	}

	public void setBbnrAbrstelle(String value) {
		mBbnrAbrstelle = value;
	}

	public String getAbgabegrund() {
		requireLoaded();
		return mAbgabegrund;
	}

	public void setAbgabegrund(String value) {
		mAbgabegrund = value;
	}

	public String getName1() {
		requireLoaded();
		return mName1;
	}

	public void setName1(String value) {
		mName1 = value;
	}

	public String getName2() {
		requireLoaded();
		return mName2;
	}

	public void setName2(String value) {
		mName2 = value;
	}

	public String getName3() {
		requireLoaded();
		return mName3;
	}

	public void setName3(String value) {
		mName3 = value;
	}

	public String getPostleitzahl() {
		requireLoaded();
		return mPostleitzahl;
	}

	public void setPostleitzahl(String value) {
		mPostleitzahl = value;
	}

	public String getOrt() {
		requireLoaded();
		return mOrt;
	}

	public void setOrt(String value) {
		mOrt = value;
	}

	public String getStrasse() {
		requireLoaded();
		return mStrasse;
	}

	public void setStrasse(String value) {
		mStrasse = value;
	}

	public String getHausnummer() {
		requireLoaded();
		return mHausnummer;
	}

	public void setHausnummer(String value) {
		mHausnummer = value;
	}

	public String getRechtsform() {
		requireLoaded();
		return mRechtsform;
	}

	public void setRechtsform(String value) {
		mRechtsform = value;
	}

	public String getRechtsformergaenzung() {
		requireLoaded();
		return mRechtsformergaenzung;
	}

	public void setRechtsformergaenzung(String value) {
		mRechtsformergaenzung = value;
	}

	public String getKennzBeendigung() {
		requireLoaded();
		return mKennzBeendigung;
	}

	public void setKennzBeendigung(String value) {
		mKennzBeendigung = value;
	}

	public String getNameAP() {
		requireLoaded();
		return mNameAP;
	}

	public void setNameAP(String value) {
		mNameAP = value;
	}

	public String getTelefonAP() {
		requireLoaded();
		return mTelefonAP;
	}

	public void setTelefonAP(String value) {
		mTelefonAP = value;
	}

	public String getEmailAP() {
		requireLoaded();
		return mEmailAP;
	}

	public void setEmailAP(String value) {
		mEmailAP = value;
	}

	public String getAzVerursacher() {
		requireLoaded();
		return mAzVerursacher;
	}

	public void setAzVerursacher(String value) {
		mAzVerursacher = value;
	}

	public String getDatensatzId() {
		requireLoaded();
		return mDatensatzId;
	}

	public void setDatensatzId(String value) {
		mDatensatzId = value;
	}

	public String getKennzName() {
		requireLoaded();
		return mKennzName;
	}

	public void setKennzName(String value) {
		mKennzName = value;
	}

	public String getKennzAnschrift() {
		requireLoaded();
		return mKennzAnschrift;
	}

	public void setKennzAnschrift(String value) {
		mKennzAnschrift = value;
	}

	public String getKennzAP() {
		requireLoaded();
		return mKennzAP;
	}

	public void setKennzAP(String value) {
		mKennzAP = value;
	}

	public String getKennzunrs() {
		requireLoaded();
		return mKennzunrs;
	}

	public void setKennzunrs(String value) {
		mKennzunrs = value;
	}

	public String getProdId() {
		requireLoaded();
		return mProdId;
	}

	public void setProdId(String value) {
		mProdId = value;
	}

	public String getModId() {
		requireLoaded();
		return mModId;
	}

	public void setModId(String value) {
		mModId = value;
	}

	public String getUnrs() {
		requireLoaded();
		return mUnrs;
	}

	public void setUnrs(String value) {
		mUnrs = value;
	}

	public String getErrorMessage() {
		requireLoaded();
		return mErrorMessage;
	}

	public void setErrorMessage(String value) {
		mErrorMessage = value;
	}

	public String getWarning() {
		requireLoaded();
		return mWarning;
	}

	public void setWarning(String value) {
		mWarning = value;
	}

	/** The contact (name, telephone, e-mail) as the communication the record was built from. */
	public Communication getCommunicationDsbd() {
		// Builds a new Communication on every call, so changing the returned object does not
		// change this record; use setCommunicationDsbd to write back.
		requireLoaded();
		// Only the telephone, e-mail and contact-person positions carry data; the other positions
		// get empty strings.
		return new Communication(mTelefonAP, "", "", mEmailAP, "", mNameAP);
	}

	/**
	 * Reads three values from communication, so a null argument throws NullPointerException.
	 */
	public void setCommunicationDsbd(Communication communication) {
		// Objects.toString with null as the default keeps a missing value as null instead of
		// turning it into the text "null".
		mTelefonAP = Objects.toString(communication.getTelephoneNumber(), null);
		// The e-mail address is null-checked explicitly before toString, with the same result:
		// null stays null.
		mEmailAP = communication.getEMailAddress() == null ? null : communication.getEMailAddress().toString();
		mNameAP = Objects.toString(communication.getContactPerson(), null);
	}

	/** The DBPA block is sent when present (also when it is only marked for deletion). */
	public boolean hasMmpa() {
		// Goes through getDbpa, so it also triggers requireLoaded; any block that is present
		// counts, whatever its contents.
		return getDbpa() != null;
	}

	public String getMmAbwanschrift() {
		// Turns the presence check into the record's flag: "J" when a DBPA block is present, "N"
		// otherwise.
		return hasMmpa() ? "J" : "N";
	}

	/** This record carries no participation block. */
	public String getMmTeilnahmepflicht() {
		// Constant "N": whatever data the record holds, the flag never changes.
		return "N";
	}

	/**
	 * Null when the record has no DBPA; fill leaves it null when the stored MMPA flag is false.
	 */
	public DeuvDbpa getDbpa() {
		requireLoaded();
		return mDbpa;
	}

	public void setDbpa(DeuvDbpa dbpa) {
		mDbpa = dbpa;
	}

	/**
	 * Replaces any existing block with an empty one; from then on hasMmpa is true and the next
	 * save writes the PA columns.
	 */
	public DeuvDbpa createDbpa() {
		mDbpa = new DeuvDbpa();
		return mDbpa;
	}
}
