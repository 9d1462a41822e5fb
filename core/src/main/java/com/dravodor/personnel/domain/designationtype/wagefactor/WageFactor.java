package com.dravodor.personnel.domain.designationtype.wagefactor;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class WageFactor extends PersonnelPersistenceObject<WageFactorTP> {

	/** the stored wage factor with the object id (loaded on first access), null for null */
	public static WageFactor getWageFactor(String objectid) {
		return objectid == null ? null : new WageFactor(objectid);
	}

	/**
	 * Only the id is set here; load reads the root row and its periods when the factor is first
	 * accessed.
	 */
	WageFactor(String objectid) {
		super(1, objectid);
	}

	@Override
	protected void load() {
		WageFactorPersistencyManager.load(this);
	}

	/**
	 * WageFactorPersistencyManager.load calls this with the periods in stored order.
	 */
	void setData(WageFactorTP[] periods) {
		mHistory = new PersonnelHistory<WageFactorTP>(periods);
	}

	public WageFactor() {
		super(1);
	}

	protected WageFactor(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<WageFactorTP> getHistory() {
		// requireLoaded runs first so that a stored factor's periods are set before the null
		// check.
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<WageFactorTP>(new WageFactorTP[0]);
		}
		return mHistory;
	}
}
