/*
 * Holds one AAG account row in memory: employee and company keys, period, cancel mark,
 * transmission and advice state, sender, recipient, and the DSER record with its data blocks.
 * Public getters call requireLoaded first, but the plain setters do not, so
 * AagAccountPersistencyManager.fill can set every field while the account loads. Employee, sender
 * and recipient are kept as object ids and resolved on first use. makeCancelation builds a new
 * account from a stored one. Of the methods that change state, only updateCanceled and
 * setAdviceState call makeSaveable.
 */
package com.dravodor.personnel.domain.aag.account;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.aag.dser.AagDser;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import java.util.Objects;

/**
 * One AAG refund request (DSER) of an employee for one month part of an absent time, stored in
 * AAGACCOUNT_T together with its data blocks.
 */
public class AagAccount extends PersistentObject {
	static final int PRIORITY = 5;

	/**
	 * Cached employee; on a loaded account it stays null until getEmployee resolves mOidEmployee,
	 * which is the key written to the row.
	 */
	private Employee mEmployee;
	private String mOidEmployee;
	private String mOidPCompany;
	private Date mValidFrom;
	private Date mValidUntil;
	private Date mEffectiveFrom;
	private Date mCreatedOn;
	/**
	 * The values set in this class are "N" on a new cancellation and "X" on the account it
	 * cancels.
	 */
	private String mCanceled;
	private int mReasonOfDelivery;
	private boolean mNewCalculated;
	private String mInsuranceNo;
	private String mErrorMessage;
	private boolean mTransmitted;
	/**
	 * New accounts start as AUFGEBAUT; a loaded account gets its stored state through
	 * setAdviceStateLoaded.
	 */
	private AdviceStateEnum mAdviceState = AdviceStateEnum.AUFGEBAUT;
	private int mFileNumber;
	private DEUVSender mDEUVSender;
	private String mOidDEUVSender;
	private DEUVRecipient mDEUVRecipient;
	private String mOidDEUVRecipient;
	private AagDser mAagDser;

	/**
	 * For a new account; employee must not be null because its object id is read at once. A
	 * missing company gives a null company key, and the account starts untransmitted.
	 */
	public AagAccount(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
		mOidEmployee = employee.getObjectid();
		mOidPCompany = employee.getPCompany() == null ? null : employee.getPCompany().getObjectid();
		mTransmitted = false;
	}

	/**
	 * Used when reading rows: only id, version and read-only flag are set here, and the fields are
	 * filled later by load.
	 */
	AagAccount(String objectid, int version, boolean readOnly) {
		super(PRIORITY, objectid, version, readOnly);
	}

	@Override
	protected void load() {
		AagAccountPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		AagAccountPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		AagAccountPersistencyManager.deleteRow(this);
	}

	/**
	 * Replaces any current DSER with a new one tied to this account; it skips requireLoaded
	 * because fill calls it from inside load.
	 */
	public AagDser createDser() {
		mAagDser = new AagDser(this);
		return mAagDser;
	}

	public AagDser getAagDser() {
		requireLoaded();
		return mAagDser;
	}

	void setAagDser(AagDser dser) {
		mAagDser = dser;
	}

	/** A new, unsent cancellation of this (transmitted) account; this account is marked "X". */
	public AagAccount makeCancelation() throws BusinessDomainException {
		// Loads first so the fields copied below hold the stored values.
		requireLoaded();
		// Recipient, error message, creation date, file number and advice state are not copied, so
		// the cancellation starts as AUFGEBAUT, with no recipient and file number 0.
		AagAccount result = new AagAccount(getEmployee());
		result.mValidFrom = mValidFrom;
		result.mValidUntil = mValidUntil;
		result.mEffectiveFrom = mEffectiveFrom;
		result.mCanceled = "N";
		result.mReasonOfDelivery = mReasonOfDelivery;
		result.mNewCalculated = mNewCalculated;
		result.mInsuranceNo = mInsuranceNo;
		result.mDEUVSender = mDEUVSender;
		result.mOidDEUVSender = mOidDEUVSender;
		// The cancellation's DSER is derived from this account's DSER but bound to the new
		// account.
		result.mAagDser = mAagDser.copyAsCancelation(result);
		// Marks this account through updateCanceled, so the change goes through makeSaveable,
		// unlike setCanceled.
		updateCanceled("X");
		return result;
	}

	/** Stores the cancel mark at once, also on a read-only account. */
	public void updateCanceled(String canceled) {
		// Unlike setCanceled, this calls makeSaveable before assigning the value.
		makeSaveable();
		mCanceled = canceled;
	}

	/**
	 * True if the content to be reported differs from the older account (same period and data
	 * blocks give false).
	 */
	public boolean compareToOld(AagAccount old) {
		return !com.dravodor.personnel.domain.aag.AagComponents.getContentBlocks(this).equals(com.dravodor.personnel.domain.aag.AagComponents.getContentBlocks(old));
	}

	public boolean hasErrors() {
		return !StringMapper.isNullString(getErrorMessage());
	}

	public Employee getEmployee() throws BusinessDomainException {
		requireLoaded();
		// Resolved once through the employeePersistencyManager bean and cached; with no stored key
		// the employee stays null.
		if (mEmployee == null && mOidEmployee != null) {
			mEmployee = (com.dravodor.base.UtilitiesManager
					.getBean("employeePersistencyManager", com.dravodor.personnel.domain.employee.IEmployeePersistencyManager.class)).getEmployee(mOidEmployee);
		}
		return mEmployee;
	}

	public String getOidEmployee() { requireLoaded(); return mOidEmployee; }
	void setOidEmployee(String v) { mOidEmployee = v; }
	public String getOidPCompany() { requireLoaded(); return mOidPCompany; }
	void setOidPCompany(String v) { mOidPCompany = v; }
	public Date getValidFrom() { requireLoaded(); return mValidFrom; }
	public void setValidFrom(Date v) { mValidFrom = v; }
	public Date getValidUntil() { requireLoaded(); return mValidUntil; }
	public void setValidUntil(Date v) { mValidUntil = v; }
	public Date getEffectiveFrom() { requireLoaded(); return mEffectiveFrom; }
	public void setEffectiveFrom(Date v) { mEffectiveFrom = v; }
	public Date getCreatedOn() { requireLoaded(); return mCreatedOn; }
	public void setCreatedOn(Date v) { mCreatedOn = v; }
	public String getCanceled() { requireLoaded(); return mCanceled; }
	public void setCanceled(String v) { mCanceled = v; }
	public int getReasonOfDelivery() { requireLoaded(); return mReasonOfDelivery; }
	public void setReasonOfDelivery(int v) { mReasonOfDelivery = v; }
	public boolean isNewCalculated() { requireLoaded(); return mNewCalculated; }
	public void setNewCalculated(boolean v) { mNewCalculated = v; }
	public String getInsuranceNo() { requireLoaded(); return mInsuranceNo; }
	public void setInsuranceNo(String v) { mInsuranceNo = v; }
	public String getErrorMessage() { requireLoaded(); return mErrorMessage; }
	public void setErrorMessage(String v) { mErrorMessage = v; }
	public boolean getTransmitted() { requireLoaded(); return mTransmitted; }
	public void setTransmitted(boolean v) { mTransmitted = v; }
	public AdviceStateEnum getAdviceState() { requireLoaded(); return mAdviceState; }
	public int getFileNumber() { requireLoaded(); return mFileNumber; }
	public void setFileNumber(int v) { mFileNumber = v; }

	/** Sets the state; a change on a stored account is saved with the next flush. */
	public void setAdviceState(AdviceStateEnum adviceState) {
		// Objects.equals also treats null against null as equal, so setting the same state does
		// not call makeSaveable.
		if (!Objects.equals(mAdviceState, adviceState)) {
			makeSaveable();
			mAdviceState = adviceState;
		}
	}

	public DEUVSender getDEUVSender() {
		requireLoaded();
		// Resolved once from the stored key and cached, like the employee.
		if (mDEUVSender == null && mOidDEUVSender != null) {
			mDEUVSender = DEUVSender.getDEUVSender(mOidDEUVSender);
		}
		return mDEUVSender;
	}

	public void setDEUVSender(DEUVSender v) {
		mDEUVSender = v;
		// Keeps the object and its key in step; null clears both.
		mOidDEUVSender = v == null ? null : v.getObjectid();
	}

	/**
	 * Reads the raw key without requireLoaded; save uses it.
	 */
	String getOidDEUVSender() { return mOidDEUVSender; }
	void setOidDEUVSender(String v) { mOidDEUVSender = v; }

	public DEUVRecipient getDEUVRecipient() {
		requireLoaded();
		if (mDEUVRecipient == null && mOidDEUVRecipient != null) {
			mDEUVRecipient = DEUVRecipient.getDEUVRecipient(mOidDEUVRecipient);
		}
		return mDEUVRecipient;
	}

	public void setDEUVRecipient(DEUVRecipient v) {
		mDEUVRecipient = v;
		mOidDEUVRecipient = v == null ? null : v.getObjectid();
	}

	String getOidDEUVRecipient() { return mOidDEUVRecipient; }
	void setOidDEUVRecipient(String v) { mOidDEUVRecipient = v; }
	/**
	 * Used by fill, so loading the stored state bypasses setAdviceState and its makeSaveable call.
	 */
	void setAdviceStateLoaded(AdviceStateEnum v) { mAdviceState = v; }
}
