package com.dravodor.personnel.domain.global.childallowance;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class ChildAllowance extends PersonnelPersistenceObject<ChildAllowanceTP> {
	public static ChildAllowanceTP[] getChildAllowances(Date p0) {
		throw new UnsupportedOperationException("ChildAllowance.getChildAllowances is not implemented");
	}

	public ChildAllowance() {
		super(1);
	}

	protected ChildAllowance(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<ChildAllowanceTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<ChildAllowanceTP>(new ChildAllowanceTP[0]);
		}
		return mHistory;
	}
}
