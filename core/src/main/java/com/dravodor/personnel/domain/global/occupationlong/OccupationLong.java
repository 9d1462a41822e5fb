package com.dravodor.personnel.domain.global.occupationlong;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class OccupationLong extends PersonnelPersistenceObject<OccupationLongTP> {
	private String mOccupationKey;

	public static OccupationLong getOccupationLong(String p0) {
		throw new UnsupportedOperationException("OccupationLong.getOccupationLong is not implemented");
	}

	public OccupationLongTP getOccupationLongTP(Date p0, Date p1) {
		return getHistory().getItemOrNull(p0, p1);
	}

	public String getOccupationKey() {
		requireLoaded();
		return (String) mOccupationKey;
	}

	public OccupationLong() {
		super(1);
	}

	protected OccupationLong(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<OccupationLongTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<OccupationLongTP>(new OccupationLongTP[0]);
		}
		return mHistory;
	}
}
