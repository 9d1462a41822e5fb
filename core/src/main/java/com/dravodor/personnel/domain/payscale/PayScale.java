package com.dravodor.personnel.domain.payscale;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class PayScale extends PersonnelPersistenceObject<PayScaleTP> {
	private String mPayScaleKey;
	private PayScaleTP mActivePayScale;

	public String getPayScaleKey() {
		requireLoaded();
		return mPayScaleKey;
	}

	public PayScaleTP getActivePayScale() {
		requireLoaded();
		return mActivePayScale;
	}

	/** the stored pay scale with the object id (loaded on first access), null for null */
	public static PayScale getPayScale(String objectid) {
		// A null id gives null, not an object.
		return objectid == null ? null : new PayScale(objectid);
	}

	PayScale(String objectid) {
		// Nothing is read here. load() runs through the persistency manager.
		super(1, objectid);
	}

	@Override
	protected void load() {
		PayScalePersistencyManager.load(this);
	}

	/**
	 * Called by the persistency manager's load with periods sorted by validfrom, then
	 * effectivefrom.
	 */
	void setData(String payScaleKey, PayScaleTP[] periods) {
		mPayScaleKey = payScaleKey;
		mHistory = new PersonnelHistory<PayScaleTP>(periods);
		// The active period is the one at today's effective date, seen from the latest valid date.
		mActivePayScale = mHistory.getItemOrNull(com.dravodor.serverbase.basictypes.VDate.getDateMax(), new java.util.Date());
		// If no period covers today, the last period in sort order is used. With no periods at
		// all, it stays null.
		if (mActivePayScale == null && periods.length > 0) {
			mActivePayScale = periods[periods.length - 1];
		}
	}

	public PayScale() {
		super(1);
	}

	protected PayScale(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<PayScaleTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<PayScaleTP>(new PayScaleTP[0]);
		}
		return mHistory;
	}
}
