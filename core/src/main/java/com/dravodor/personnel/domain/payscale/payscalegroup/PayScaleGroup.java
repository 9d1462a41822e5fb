package com.dravodor.personnel.domain.payscale.payscalegroup;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class PayScaleGroup extends PersonnelPersistenceObject<PayScaleGroupTP> {
	private String mPayScaleGroupKey;

	public PayScaleGroupTP getPayScaleGroupTP(Date effectiveTimePoint, Date validTimePoint) {
		// Gives null when no period covers the two time points.
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public String getPayScaleGroupKey() {
		requireLoaded();
		return mPayScaleGroupKey;
	}

	/** the stored pay scale group with the object id (loaded on first access), null for null */
	public static PayScaleGroup getPayScaleGroup(String objectid) {
		// A null id gives null. Otherwise nothing is read until first access.
		return objectid == null ? null : new PayScaleGroup(objectid);
	}

	PayScaleGroup(String objectid) {
		super(1, objectid);
	}

	@Override
	protected void load() {
		PayScaleGroupPersistencyManager.load(this);
	}

	/**
	 * Unlike PayScale, no active period is picked when the data is set.
	 */
	void setData(String payScaleGroupKey, PayScaleGroupTP[] periods) {
		mPayScaleGroupKey = payScaleGroupKey;
		mHistory = new PersonnelHistory<PayScaleGroupTP>(periods);
	}

	public PayScaleGroup() {
		super(1);
	}

	protected PayScaleGroup(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<PayScaleGroupTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// Only new objects get here; a loaded group's history is set by setData.
			mHistory = new PersonnelHistory<PayScaleGroupTP>(new PayScaleGroupTP[0]);
		}
		return mHistory;
	}
}
