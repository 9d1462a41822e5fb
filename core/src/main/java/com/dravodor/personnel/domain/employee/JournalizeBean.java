/*
 * Captures at construction a fixed snapshot of one employee for the journalize protocol: company,
 * personnel number, names and a status string. The getters return only the stored values, so later
 * changes to the employee do not show.
 */
package com.dravodor.personnel.domain.employee;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.pcompany.PCompany;

/**
 * One line of the journalize protocol: an employee of a company and the journal status reached.
 */
public class JournalizeBean {

	private final PCompany mPCompany;
	private final int mPersonnelnumber;
	private final String mSurname;
	private final String mFirstname;
	private final String mStatus;

	public JournalizeBean(PCompany pCompany, Employee employee, String status) throws BusinessDomainException {
		mPCompany = pCompany;
		mPersonnelnumber = employee.getPersonnelnumber();
		// A BusinessDomainException from getActiveMaster aborts construction, and a null master
		// leaves both names null.
		Master master = employee.getActiveMaster();
		mSurname = master == null ? null : master.getSurname();
		mFirstname = master == null ? null : master.getFirstname();
		mStatus = status;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	public int getPersonnelnumber() {
		return mPersonnelnumber;
	}

	public String getSurname() {
		return mSurname;
	}

	public String getFirstname() {
		return mFirstname;
	}

	public String getStatus() {
		return mStatus;
	}
}
