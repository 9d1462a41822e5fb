/*
 * Holds a personnel number and two dates in final fields. The Date references are stored and
 * returned without copying, so mutating a returned Date changes the bean. Null dates and the order
 * of the two dates are not checked.
 */
package com.dravodor.personnel.domain.reports.wageaccount;

import java.util.Date;

public class WageAccountPersonnelNumberBean {
	private final int mPersonnelnumber;
	private final Date mMinimumDateOfEntry;
	private final Date mLastDateOfWithdrawal;


		public WageAccountPersonnelNumberBean(int personnelnumber, Date minimumDateOfEntry, Date lastDateOfWithdrawal) {
		mPersonnelnumber = personnelnumber;
		mMinimumDateOfEntry = minimumDateOfEntry;
		mLastDateOfWithdrawal = lastDateOfWithdrawal;
	}

	public int getPersonnelnumber() {
		return mPersonnelnumber;
	}

	public Date getMinimumDateOfEntry() {
		return mMinimumDateOfEntry;
	}

	public Date getLastDateOfWithdrawal() {
		return mLastDateOfWithdrawal;
	}
}
