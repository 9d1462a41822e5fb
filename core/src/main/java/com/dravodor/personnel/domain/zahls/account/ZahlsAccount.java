/*
 * Stores one ZMV message row and loads, saves and deletes it through
 * ZahlsAccountPersistencyManager. ZahlsAdvice fills new accounts through the setters.
 * ZahlsTransfer attaches a DSVZ record and later sets state, file number and transmission time.
 * The DSVZ record is held either as a raw id or as an object created lazily from that id.
 * Destroying the account also destroys or unregisters that record.
 */
package com.dravodor.personnel.domain.zahls.account;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.zahls.dsvz.ZahlsDsvz;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * One message (Meldung) of the Zahlstellen-Meldeverfahren: the start, end or inventory message of a
 * pension payment (Versorgungsbezug, identified by its AZVU) of an employee to the health fund. It
 * owns its DSVZ record, which is written into the transfer file.
 */
public class ZahlsAccount extends PersistentObject {
	/**
	 * Passed to the base class by every constructor.
	 */
	public static final int PRIORITY = 3;

	/** Meldegrund: start of the pension payment */
	public static final String REASON_BEGIN = "01";
	/** Meldegrund: end of the pension payment */
	public static final String REASON_END = "02";
	/** Meldegrund: inventory message against a due date (Bestandsmeldung) */
	public static final String REASON_INVENTORY = "03";
	/** Meldegrund: cancelation of a transmitted message (Stornierung) */
	public static final String REASON_CANCELATION = "04";

	private String mOidEmployee;
	private String mOidPCompany;
	private String mOidDEUVSender;
	private String mOidHealthFund;
	/**
	 * Raw id of the DSVZ record. getZahlsDsvz turns it into mZahlsDsvz on first use, and
	 * setZahlsDsvz clears it.
	 */
	private String mOidZahlsDsvz;
	private ZahlsDsvz mZahlsDsvz;
	private String mOidCanceled;
	private int mPersonnelNumber;
	private String mName;
	private String mAzVu;
	private String mKvnr;
	private String mZahlNummer;
	private String mBbnrRecipient;
	private String mReason;
	private Date mValidFrom;
	private Date mValidUntil;
	/**
	 * First day of the due month, or of the pseudo date's month, as set by ZahlsAdvice; null when
	 * neither was given.
	 */
	private Date mDueMonth;
	private boolean mCapitalPayment;
	/**
	 * New accounts start as AUFGEBAUT, which isTransmitted counts as not transmitted.
	 */
	private AdviceStateEnum mAdviceState = AdviceStateEnum.AUFGEBAUT;
	/**
	 * Zero until createTransferFiles sets the recipient's file number.
	 */
	private int mFileNumber;
	private Date mCreatedOn;
	private Date mTransmittedOn;
	/**
	 * Null while the DSVZ check found nothing missing; accounts with text here are left out of the
	 * transfer groups.
	 */
	private String mErrorMessage;

	/** a new account */
	public ZahlsAccount() {
		super(PRIORITY);
	}

	/** an account filled from its row */
	public ZahlsAccount(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public ZahlsAccount(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		ZahlsAccountPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		ZahlsAccountPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		ZahlsAccountPersistencyManager.deleteRow(this);
	}

	/** the DSVZ record goes with the account */
	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// Goes through getZahlsDsvz, so a record known only by id is instantiated just to be
		// destroyed. A never-saved record is unregistered instead, and one that is already
		// destroyed is left alone.
		ZahlsDsvz dsvz = getZahlsDsvz();
		if (dsvz != null && !dsvz.isDestroyed()) {
			if (dsvz.isNew()) {
				dsvz.unregister();
			} else {
				dsvz.makeSaveable();
				dsvz.destroy();
			}
		}
	}

	/** the account's DSVZ record, null before the transfer check built it */
	public ZahlsDsvz getZahlsDsvz() {
		requireLoaded();
		// The object is created from the id once and then cached; a later setOidZahlsDsvz does not
		// replace it.
		if (mZahlsDsvz == null && mOidZahlsDsvz != null) {
			mZahlsDsvz = new ZahlsDsvz(mOidZahlsDsvz);
		}
		return mZahlsDsvz;
	}

	public void setZahlsDsvz(ZahlsDsvz dsvz) {
		mZahlsDsvz = dsvz;
		// Clearing the id makes getOidZahlsDsvz report the new record's objectid, or null when
		// dsvz is null.
		mOidZahlsDsvz = null;
	}

	public String getOidZahlsDsvz() {
		requireLoaded();
		return mZahlsDsvz != null ? mZahlsDsvz.getObjectid() : mOidZahlsDsvz;
	}

	/**
	 * Only code in this package sets the raw id. While a record object is cached, both getters
	 * keep using that object.
	 */
	void setOidZahlsDsvz(String oid) {
		mOidZahlsDsvz = oid;
	}

	public boolean isTransmitted() {
		requireLoaded();
		// Any other state counts as transmitted, STORNIERT included, so callers wanting live
		// messages also check isCanceled, as ZahlsAdvice does.
		return mAdviceState != AdviceStateEnum.AUFGEBAUT && mAdviceState != AdviceStateEnum.INITIALZUSTAND;
	}

	public boolean isCanceled() {
		requireLoaded();
		return mAdviceState == AdviceStateEnum.STORNIERT;
	}

	/**
	 * Each getter calls requireLoaded before reading; setters skip it and write the field
	 * directly.
	 */
	public String getOidEmployee() { requireLoaded(); return mOidEmployee; }
	public void setOidEmployee(String v) { mOidEmployee = v; }
	public String getOidPCompany() { requireLoaded(); return mOidPCompany; }
	public void setOidPCompany(String v) { mOidPCompany = v; }
	public String getOidDEUVSender() { requireLoaded(); return mOidDEUVSender; }
	public void setOidDEUVSender(String v) { mOidDEUVSender = v; }
	public String getOidHealthFund() { requireLoaded(); return mOidHealthFund; }
	public void setOidHealthFund(String v) { mOidHealthFund = v; }
	/** the account this cancelation cancels */
	public String getOidCanceled() { requireLoaded(); return mOidCanceled; }
	/**
	 * In ZahlsAdvice this is set only on cancelation messages, to the objectid of the account
	 * being canceled.
	 */
	public void setOidCanceled(String v) { mOidCanceled = v; }
	public int getPersonnelNumber() { requireLoaded(); return mPersonnelNumber; }
	public void setPersonnelNumber(int v) { mPersonnelNumber = v; }
	public String getName() { requireLoaded(); return mName; }
	public void setName(String v) { mName = v; }
	public String getAzVu() { requireLoaded(); return mAzVu; }
	public void setAzVu(String v) { mAzVu = v; }
	public String getKvnr() { requireLoaded(); return mKvnr; }
	public void setKvnr(String v) { mKvnr = v; }
	public String getZahlNummer() { requireLoaded(); return mZahlNummer; }
	public void setZahlNummer(String v) { mZahlNummer = v; }
	public String getBbnrRecipient() { requireLoaded(); return mBbnrRecipient; }
	public void setBbnrRecipient(String v) { mBbnrRecipient = v; }
	public String getReason() { requireLoaded(); return mReason; }
	public void setReason(String v) { mReason = v; }
	public Date getValidFrom() { requireLoaded(); return mValidFrom; }
	public void setValidFrom(Date v) { mValidFrom = v; }
	public Date getValidUntil() { requireLoaded(); return mValidUntil; }
	public void setValidUntil(Date v) { mValidUntil = v; }
	public Date getDueMonth() { requireLoaded(); return mDueMonth; }
	public void setDueMonth(Date v) { mDueMonth = v; }
	public boolean isCapitalPayment() { requireLoaded(); return mCapitalPayment; }
	public void setCapitalPayment(boolean v) { mCapitalPayment = v; }
	public AdviceStateEnum getAdviceState() { requireLoaded(); return mAdviceState; }
	public void setAdviceState(AdviceStateEnum v) { mAdviceState = v; }
	public int getFileNumber() { requireLoaded(); return mFileNumber; }
	public void setFileNumber(int v) { mFileNumber = v; }
	public Date getCreatedOn() { requireLoaded(); return mCreatedOn; }
	public void setCreatedOn(Date v) { mCreatedOn = v; }
	public Date getTransmittedOn() { requireLoaded(); return mTransmittedOn; }
	public void setTransmittedOn(Date v) { mTransmittedOn = v; }
	public String getErrorMessage() { requireLoaded(); return mErrorMessage; }
	public void setErrorMessage(String v) { mErrorMessage = v; }
}
