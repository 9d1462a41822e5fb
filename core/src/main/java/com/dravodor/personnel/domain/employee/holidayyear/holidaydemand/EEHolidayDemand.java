/*
 * Carries an employee's holiday demand: an AbsentTime reference plus four BigDecimal amounts, a
 * demand and a remaining value for the current year and for the previous year. Each is read
 * through its own getter, and none is converted, rounded or combined with another.
 */
package com.dravodor.personnel.domain.employee.holidayyear.holidaydemand;

import com.dravodor.personnel.domain.absenttime.AbsentTime;
import java.math.BigDecimal;
import java.util.Date;

public class EEHolidayDemand {

	private AbsentTime mAbsentTime;
	private BigDecimal mDemandCurrentYear;
	private BigDecimal mDemandPreviousYear;
	/**
	 * The remaining amounts are stored apart from the demands, and no getter derives one from the
	 * other.
	 */
	private BigDecimal mRemainingCurrentYear;
	private BigDecimal mRemainingPreviousYear;

	public void fillRemainings(Date pDate0, Date pDate1) {
		throw new UnsupportedOperationException("EEHolidayDemand.fillRemainings");
	}

	public AbsentTime getAbsentTime() {
		return mAbsentTime;
	}

	public BigDecimal getDemandCurrentYear() {
		return mDemandCurrentYear;
	}

	public BigDecimal getDemandPreviousYear() {
		return mDemandPreviousYear;
	}

	public BigDecimal getRemainingCurrentYear() {
		return mRemainingCurrentYear;
	}

	public BigDecimal getRemainingPreviousYear() {
		return mRemainingPreviousYear;
	}

	public void requireLoaded() {
		throw new UnsupportedOperationException("EEHolidayDemand.requireLoaded");
	}
}
