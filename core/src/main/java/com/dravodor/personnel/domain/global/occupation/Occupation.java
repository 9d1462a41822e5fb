package com.dravodor.personnel.domain.global.occupation;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Occupation extends PersonnelPersistenceObject<OccupationTP> {
	public static Occupation getOccupation(String p0) {
		throw new UnsupportedOperationException("Occupation.getOccupation is not implemented");
	}

	public OccupationTP getOccupationTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("Occupation.getOccupationTP is not implemented");
	}

	public static String getAKey() {
		throw new UnsupportedOperationException("Occupation.getAKey is not implemented");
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
}
