/*
 * Immutable summary row of one employee found for migration. MigrationLoader builds it from the
 * employee's active master and active employment, and MigrationEmployeeMapper turns it into a
 * MigrationEmployeeStruct.
 */
package com.dravodor.personnel.domain.employee.migration;

import java.util.Date;

/** An employee of another personnel company that can be taken over (migrated) as a new entry. */
public class MigrationEmployee {
	private final String mPCompanyKey;
	private final int mPersonnelNumber;
	private final String mSurname;
	private final String mFirstname;
	private final Date mDateOfBirth;
	private final Date mDateOfEntry;
	private final Date mDateOfWithdrawal;

	/**
	 * Keeps the Date references it is given without copying them, so a later change to one of
	 * those Date objects also changes what the getters return.
	 */
	public MigrationEmployee(String pCompanyKey, int personnelNumber, String surname, String firstname, Date dateOfBirth,
			Date dateOfEntry, Date dateOfWithdrawal) {
		mPCompanyKey = pCompanyKey;
		mPersonnelNumber = personnelNumber;
		mSurname = surname;
		mFirstname = firstname;
		mDateOfBirth = dateOfBirth;
		mDateOfEntry = dateOfEntry;
		mDateOfWithdrawal = dateOfWithdrawal;
	}

	public String getPCompanyKey() {
		return mPCompanyKey;
	}

	public int getPersonnelNumber() {
		return mPersonnelNumber;
	}

	public String getSurname() {
		return mSurname;
	}

	public String getFirstname() {
		return mFirstname;
	}

	public Date getDateOfBirth() {
		return mDateOfBirth;
	}

	public Date getDateOfEntry() {
		return mDateOfEntry;
	}

	public Date getDateOfWithdrawal() {
		return mDateOfWithdrawal;
	}
}
