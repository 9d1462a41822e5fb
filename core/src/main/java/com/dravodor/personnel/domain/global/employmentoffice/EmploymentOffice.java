/*
 * Represents an employment office that has no data columns of its own and keeps everything in a
 * history of EmploymentOfficeTP periods. EmploymentOfficePersistencyManager fills that history
 * through setPeriods during load, and also handles save and delete.
 */
package com.dravodor.personnel.domain.global.employmentoffice;

import com.dravodor.serverbase.basictypes.VDate;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class EmploymentOffice extends PersonnelPersistenceObject<EmploymentOfficeTP> {

	public EmploymentOfficeTP getEmploymentOfficeTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public EmploymentOfficeTP getActiveEmploymentOfficeTP() {
		// Looks up the period at the latest effective date as valid now, and returns null when
		// none matches.
		return getHistory().getItemOrNull(VDate.getDateMax(), new Date());
	}

	public EmploymentOffice() {
		super(1);
	}

	protected EmploymentOffice(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<EmploymentOfficeTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EmploymentOfficeTP>(new EmploymentOfficeTP[0]);
		}
		return mHistory;
	}

	public EmploymentOffice(String objectid) {
		super(1, objectid);
	}

	/**
	 * Used by the persistency manager to build an office for a known row and version.
	 */
	EmploymentOffice(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		EmploymentOfficePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EmploymentOfficePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EmploymentOfficePersistencyManager.delete(this);
	}

	void setData() {
		// no own columns
	}

	void setPeriods(EmploymentOfficeTP[] periods) {
		// Replaces the history outright with the periods the manager queried, ordered by validfrom
		// then effectivefrom.
		mHistory = new PersonnelHistory<EmploymentOfficeTP>(periods);
	}
}
