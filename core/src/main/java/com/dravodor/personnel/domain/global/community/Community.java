/*
 * A community with a general key and a history of CommunityTP periods; loading, saving and
 * deleting are delegated to CommunityPersistencyManager, which sets the key and periods through
 * setData and setPeriods.
 */
package com.dravodor.personnel.domain.global.community;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Community extends PersonnelPersistenceObject<CommunityTP> {
	private String mGeneralCommunityKey;
	public String getGeneralCommunityKey() {
		requireLoaded();
		return mGeneralCommunityKey;
	}

	public CommunityTP getCommunityTP(Date effectiveTimePoint, Date validTimePoint) {
		// Returns the period the history finds for both time points, or null when none matches.
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public Community() {
		super(1);
	}

	protected Community(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<CommunityTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<CommunityTP>(new CommunityTP[0]);
		}
		return mHistory;
	}

	void setGeneralCommunityKey(String value) {
		mGeneralCommunityKey = value;
	}

	/**
	 * CommunityTPPersistencyManager uses this to make an owner from a row's oidcommunity.
	 */
	public Community(String objectid) {
		super(1, objectid);
	}

	Community(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		CommunityPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CommunityPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CommunityPersistencyManager.delete(this);
	}

	void setData(String generalCommunityKey) {
		mGeneralCommunityKey = generalCommunityKey;
	}

	/**
	 * Replaces the whole history; a new PersonnelHistory is built each time periods are loaded.
	 */
	void setPeriods(CommunityTP[] periods) {
		mHistory = new PersonnelHistory<CommunityTP>(periods);
	}
}
