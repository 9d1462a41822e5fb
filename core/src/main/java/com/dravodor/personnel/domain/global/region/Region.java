package com.dravodor.personnel.domain.global.region;

import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;

/** A church-tax region within a federal state (its contributions are kept under the same object id as FStateRegion). */
public class Region extends PersonnelPersistenceObject<RegionTP> {
	private String mRegionKey;

	public Region() {
		super(1);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<RegionTP> getHistory() {
		// requireLoaded runs first. A new object with no stored periods then gets an empty history
		// instead of null.
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<RegionTP>(new RegionTP[0]);
		}
		return mHistory;
	}

	public String getRegionKey() {
		requireLoaded();
		return mRegionKey;
	}

	public Region(String objectid) {
		super(1, objectid);
	}

	Region(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		RegionPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		RegionPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		RegionPersistencyManager.delete(this);
	}

	void setData(String regionKey) {
		mRegionKey = regionKey;
	}

	/**
	 * This replaces the whole history. RegionPersistencyManager.fill calls it on every load, so
	 * unsaved periods held before are dropped.
	 */
	void setPeriods(RegionTP[] periods) {
		mHistory = new PersonnelHistory<RegionTP>(periods);
	}
}
