/*
 * A catalogue entry of absences: key, DEÜV key and relevance flag, plus a history of timed
 * periods, filled by AbsentTimePersistencyManager through the package-private setters. Getters
 * call requireLoaded first, and load delegates to the manager, which reads the row and its
 * periods.
 */
package com.dravodor.personnel.domain.absenttime;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class AbsentTime extends PersonnelPersistenceObject<AbsentTimeTP> {
	private String mAbsentTimeKey;
	private String mDEUVAbsentTimeKey;
	private boolean mDEUVRelevant;

	/**
	 * Goes through getHistory, so the object is loaded first and a new object answers from an
	 * empty history.
	 */
	public AbsentTimeTP getAbsentTimeTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public String getAbsentTimeKey() {
		requireLoaded();
		return mAbsentTimeKey;
	}

	public String getDEUVAbsentTimeKey() {
		requireLoaded();
		return mDEUVAbsentTimeKey;
	}

	public boolean getDEUVRelevant() {
		requireLoaded();
		return mDEUVRelevant;
	}

	public AbsentTime() {
		super(1);
	}

	protected AbsentTime(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored absent time with this object id (loaded on first use) */
	public AbsentTime(String objectid) {
		super(1, objectid);
	}

	@Override
	protected void load() {
		AbsentTimePersistencyManager.load(this);
	}

	void setData(String absentTimeKey, String deuvAbsentTimeKey, boolean deuvRelevant) {
		mAbsentTimeKey = absentTimeKey;
		mDEUVAbsentTimeKey = deuvAbsentTimeKey;
		mDEUVRelevant = deuvRelevant;
	}

	void setPeriods(AbsentTimeTP[] periods) {
		// Replaces any earlier history with these periods in the order given.
		mHistory = new PersonnelHistory<AbsentTimeTP>(periods);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<AbsentTimeTP> getHistory() {
		requireLoaded();
		// Created on first use so this method never returns a null history.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<AbsentTimeTP>(new AbsentTimeTP[0]);
		}
		return mHistory;
	}
}
