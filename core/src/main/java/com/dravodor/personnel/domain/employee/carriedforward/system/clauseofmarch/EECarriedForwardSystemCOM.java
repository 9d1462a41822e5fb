/*
 * Holds one carried-forward clause-of-March date, set only through the package-private
 * constructor.
 */
package com.dravodor.personnel.domain.employee.carriedforward.system.clauseofmarch;

import java.util.Date;

public class EECarriedForwardSystemCOM {

	private Date mLastCalcPeriodFrom;

	EECarriedForwardSystemCOM(Date lastCalcPeriodFrom) {
		mLastCalcPeriodFrom = lastCalcPeriodFrom;
	}

	public Date getLastCalcPeriodFrom() {
		return mLastCalcPeriodFrom;
	}
}
