package com.dravodor.personnel.domain.global.occupationgroup;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class OccupationGroup extends PersonnelPersistenceObject<OccupationGroupTP> {
	public static OccupationGroup getOccupationGroup(String p0) {
		throw new UnsupportedOperationException("OccupationGroup.getOccupationGroup is not implemented");
	}

	public static String getAKey() {
		throw new UnsupportedOperationException("OccupationGroup.getAKey is not implemented");
	}

	public static OccupationGroupTP getOccupationGroupTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("OccupationGroup.getOccupationGroupTP is not implemented");
	}

	public OccupationGroup() {
		super(1);
	}

	protected OccupationGroup(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<OccupationGroupTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<OccupationGroupTP>(new OccupationGroupTP[0]);
		}
		return mHistory;
	}
}
