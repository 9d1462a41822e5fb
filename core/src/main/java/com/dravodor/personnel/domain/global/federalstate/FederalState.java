/*
 * Root object of a federal state: an int key plus its time periods (FederalStateTP), kept in a
 * PersonnelHistory. FederalStatePersistencyManager fills the key with setData and the periods with
 * setPeriods while loading, and it also handles save and delete. getFederalStateTP picks one
 * period for one effective and one valid time point.
 */
package com.dravodor.personnel.domain.global.federalstate;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class FederalState extends PersonnelPersistenceObject<FederalStateTP> {
	private int mFederalState;

	public int getFederalState() {
		requireLoaded();
		return mFederalState;
	}

	public FederalStateTP getFederalStateTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public FederalState() {
		super(1);
	}

	protected FederalState(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<FederalStateTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<FederalStateTP>(new FederalStateTP[0]);
		}
		return mHistory;
	}

	public FederalState(String objectid) {
		super(1, objectid);
	}

	/**
	 * Package-private: the persistency manager uses it to build an object for an existing row from
	 * its object id and version.
	 */
	FederalState(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		FederalStatePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		FederalStatePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		FederalStatePersistencyManager.delete(this);
	}

	void setData(int federalState) {
		mFederalState = federalState;
	}

	void setPeriods(FederalStateTP[] periods) {
		// Replaces the whole history with the loaded periods; any periods held in memory before
		// are dropped.
		mHistory = new PersonnelHistory<FederalStateTP>(periods);
	}
}
