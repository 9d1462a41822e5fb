package com.dravodor.personnel.domain.designationtype.wagefactor;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class WageFactor extends PersonnelPersistenceObject<WageFactorTP> {

	public WageFactor() {
		super(1);
	}

	protected WageFactor(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<WageFactorTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<WageFactorTP>(new WageFactorTP[0]);
		}
		return mHistory;
	}
}
