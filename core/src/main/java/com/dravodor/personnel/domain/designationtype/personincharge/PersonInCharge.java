package com.dravodor.personnel.domain.designationtype.personincharge;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class PersonInCharge extends PersonnelPersistenceObject<PersonInChargeTP> {
	public static PersonInCharge getPersonInCharge(String p0) {
		throw new UnsupportedOperationException("PersonInCharge.getPersonInCharge is not implemented");
	}

	public PersonInCharge() {
		super(1);
	}

	protected PersonInCharge(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<PersonInChargeTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<PersonInChargeTP>(new PersonInChargeTP[0]);
		}
		return mHistory;
	}
}
