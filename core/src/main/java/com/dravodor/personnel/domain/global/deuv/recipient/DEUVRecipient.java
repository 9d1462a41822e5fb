/*
 * A DEUV data receiving office with a health-fund type, the object id of its DEUV sender and a
 * history of DEUVRecipientTP periods; persistence is delegated to DEUVRecipientPersistencyManager.
 * Period lookups go through getHistory(), which gives a new object an empty history.
 */
package com.dravodor.personnel.domain.global.deuv.recipient;

import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.serverbase.basictypes.VDate;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class DEUVRecipient extends PersonnelPersistenceObject<DEUVRecipientTP> {
	private TypeOfHealthFundEnum mTypeOfHealthFund;
	private String mOidDEUVSender;

	public DEUVRecipientTP getActiveDEUVRecipientTP() {
		// Asks the history with VDate.getDateMax() as effective point and the current time as
		// valid point, that is the latest known state of the period valid now;
		// getCurrentDEUVRecipientTP runs the same query.
		return getHistory().getItemOrNull(VDate.getDateMax(), new Date());
	}

	public TypeOfHealthFundEnum getTypeOfHealthFund() {
		requireLoaded();
		return mTypeOfHealthFund;
	}

	/**
	 * Returns the period the history finds for both time points, or null when none matches.
	 */
	public DEUVRecipientTP getDEUVRecipientTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public DEUVRecipientTP getCurrentDEUVRecipientTP() {
		return getHistory().getItemOrNull(VDate.getDateMax(), new Date());
	}

	/**
	 * Null for a null id or when no row exists.
	 */
	public static DEUVRecipient getDEUVRecipient(String objectid) {
		return DEUVRecipientPersistencyManager.getDEUVRecipient(objectid);
	}

	public DEUVRecipient() {
		super(1);
	}

	protected DEUVRecipient(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<DEUVRecipientTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<DEUVRecipientTP>(new DEUVRecipientTP[0]);
		}
		return mHistory;
	}

	void setTypeOfHealthFund(TypeOfHealthFundEnum value) {
		mTypeOfHealthFund = value;
	}

	/**
	 * Builds the object with the given id; its data is read when load runs.
	 */
	public DEUVRecipient(String objectid) {
		super(1, objectid);
	}

	DEUVRecipient(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		DEUVRecipientPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVRecipientPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVRecipientPersistencyManager.delete(this);
	}

	/** the object id of the DEUV sender this data receiving office belongs to */
	public String getOidDEUVSender() {
		requireLoaded();
		return mOidDEUVSender;
	}

	void setOidDEUVSender(String oidDEUVSender) {
		mOidDEUVSender = oidDEUVSender;
	}

	/**
	 * Only the health-fund type is set here; the sender id comes in through setOidDEUVSender.
	 */
	void setData(TypeOfHealthFundEnum typeOfHealthFund) {
		mTypeOfHealthFund = typeOfHealthFund;
	}

	void setPeriods(DEUVRecipientTP[] periods) {
		mHistory = new PersonnelHistory<DEUVRecipientTP>(periods);
	}
}
