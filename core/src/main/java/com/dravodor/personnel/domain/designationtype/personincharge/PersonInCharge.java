package com.dravodor.personnel.domain.designationtype.personincharge;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTypePersistencyManager;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationContainer;
import com.dravodor.personnel.framework.PersonnelHistory;

public class PersonInCharge extends PersonnelPersistenceObject<PersonInChargeTP> {
	/** the stored person in charge with the object id (loaded on first access), null for null */
	public static PersonInCharge getPersonInCharge(String objectid) {
		return objectid == null ? null : new PersonInCharge(objectid);
	}

	/**
	 * Only the id is set here; load reads the root row and the periods when the object is first
	 * accessed.
	 */
	PersonInCharge(String objectid) {
		super(1, objectid);
	}

	@Override
	protected void load() {
		// Reading the root sets version, user and time stamp on this object and fails when the row
		// is missing. The container itself is not used further.
		DesignationContainer c = DesignationTypePersistencyManager.loadRoot("personincharge", this);
		// the root row carries only the key
		mHistory = DesignationTypePersistencyManager.loadHistory("personincharge", this, PersonInChargeTP::new);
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
		// requireLoaded runs first so that a stored object's periods are read before the null
		// check.
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<PersonInChargeTP>(new PersonInChargeTP[0]);
		}
		return mHistory;
	}
}
