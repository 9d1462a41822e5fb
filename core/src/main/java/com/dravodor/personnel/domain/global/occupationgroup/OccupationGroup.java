package com.dravodor.personnel.domain.global.occupationgroup;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class OccupationGroup extends PersonnelPersistenceObject<OccupationGroupTP> {
	private String mAKey;
	public static OccupationGroup getOccupationGroup(String p0) {
		throw new UnsupportedOperationException("OccupationGroup.getOccupationGroup is not implemented");
	}

	public String getAKey() {
		requireLoaded();
		return mAKey;
	}

	public OccupationGroupTP getOccupationGroupTP(Date p0, Date p1) {
		return getHistory().getItemOrNull(p0, p1);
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

	void setAKey(String value) {
		mAKey = value;
	}

}
