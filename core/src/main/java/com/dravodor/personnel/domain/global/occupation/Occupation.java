/*
 * Holds a key and a history of OccupationTP periods; each getter calls requireLoaded first. load,
 * saveImpl and deleteImpl pass the object to OccupationPersistencyManager, whose fill sets the key
 * through setData and the periods through setPeriods.
 */
package com.dravodor.personnel.domain.global.occupation;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Occupation extends PersonnelPersistenceObject<OccupationTP> {
	private String mAKey;
	/**
	 * Goes to the database at once, so it returns null for a null id or a missing row, where the
	 * constructor would not.
	 */
	public static Occupation getOccupation(String objectid) {
		return OccupationPersistencyManager.getOccupation(objectid);
	}

	public OccupationTP getOccupationTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public String getAKey() {
		requireLoaded();
		return mAKey;
	}

	public Occupation() {
		super(1);
	}

	protected Occupation(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<OccupationTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<OccupationTP>(new OccupationTP[0]);
		}
		return mHistory;
	}

	void setAKey(String value) {
		mAKey = value;
	}

	public Occupation(String objectid) {
		super(1, objectid);
	}

	/**
	 * Used when a row has already been read, so the version is known before fill runs.
	 */
	Occupation(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		OccupationPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		OccupationPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		OccupationPersistencyManager.delete(this);
	}

	void setData(String aKey) {
		mAKey = aKey;
	}

	/**
	 * Replaces any earlier history; fill passes the periods sorted by validfrom, then
	 * effectivefrom.
	 */
	void setPeriods(OccupationTP[] periods) {
		mHistory = new PersonnelHistory<OccupationTP>(periods);
	}
}
