/*
 * A statistical value with its key and a history of time periods (StatisticalValueTP). It is
 * loaded, saved and deleted through the static methods of StatisticalValuePersistencyManager,
 * which also fills it through setData and setPeriods.
 */
package com.dravodor.personnel.domain.statisticalvalue;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class StatisticalValue extends PersonnelPersistenceObject<StatisticalValueTP> {
	private String mStatisticalValueKey;

	/**
	 * Returns null for a null id or a missing row, as the manager does.
	 */
	public static StatisticalValue getStatisticalValue(String objectid) {
		return StatisticalValuePersistencyManager.getStatisticalValue(objectid);
	}

	public String getStatisticalValueKey() {
		requireLoaded();
		return mStatisticalValueKey;
	}

	public StatisticalValueTP getStatisticalValueTP(Date effectiveTimePoint, Date validTimePoint) {
		// Goes through getHistory, so the lazily created empty history is used when no periods
		// were set.
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public StatisticalValue() {
		super(1);
	}

	protected StatisticalValue(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<StatisticalValueTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<StatisticalValueTP>(new StatisticalValueTP[0]);
		}
		return mHistory;
	}

	StatisticalValue(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		StatisticalValuePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		StatisticalValuePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		StatisticalValuePersistencyManager.delete(this);
	}

	void setData(String statisticalValueKey) {
		mStatisticalValueKey = statisticalValueKey;
	}

	/**
	 * Replaces the whole history; the manager passes periods sorted by validfrom and then
	 * effectivefrom.
	 */
	void setPeriods(StatisticalValueTP[] periods) {
		mHistory = new PersonnelHistory<StatisticalValueTP>(periods);
	}
}
