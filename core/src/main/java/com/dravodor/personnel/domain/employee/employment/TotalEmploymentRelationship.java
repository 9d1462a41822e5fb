package com.dravodor.personnel.domain.employee.employment;

import java.util.Date;

/** One stretch of employment (entry to withdrawal) of an employee with the given personnel number. */
public class TotalEmploymentRelationship {

	private final int mPersonnelnumber;
	private final Date mDateOfEntry;
	private final Date mDateOfWithdrawal;

	/**
	 * The Date objects are kept and returned as given, not copied, so changing one outside also
	 * changes this relationship.
	 */
	public TotalEmploymentRelationship(int personnelnumber, Date dateOfEntry, Date dateOfWithdrawal) {
		mPersonnelnumber = personnelnumber;
		mDateOfEntry = dateOfEntry;
		mDateOfWithdrawal = dateOfWithdrawal;
	}

	public int getPersonnelnumber() {
		return mPersonnelnumber;
	}

	public Date getDateOfEntry() {
		return mDateOfEntry;
	}

	public Date getDateOfWithdrawal() {
		return mDateOfWithdrawal;
	}
}
