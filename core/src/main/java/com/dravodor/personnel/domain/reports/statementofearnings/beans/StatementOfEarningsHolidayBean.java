package com.dravodor.personnel.domain.reports.statementofearnings.beans;

import java.math.BigDecimal;

/**
 * One leave account line of the statement of earnings: the absence type and its days for the
 * current and the previous holiday year (entitlement, remaining) and the days taken this year.
 */
public class StatementOfEarningsHolidayBean {

	private String mAbsentTimeKey;
	private String mDescription;
	private BigDecimal mDemandCurrentYear;
	private BigDecimal mDemandPreviousYear;
	private BigDecimal mRemainingCurrentYear;
	private BigDecimal mRemainingPreviousYear;

	/**
	 * For filling a line through the setters; all values start null, which getTaken() and
	 * getRemainingTotal() count as zero.
	 */
	public StatementOfEarningsHolidayBean() {
	}

	public StatementOfEarningsHolidayBean(String absentTimeKey, String description, BigDecimal demandCurrentYear,
			BigDecimal demandPreviousYear, BigDecimal remainingCurrentYear, BigDecimal remainingPreviousYear) {
		mAbsentTimeKey = absentTimeKey;
		mDescription = description;
		mDemandCurrentYear = demandCurrentYear;
		mDemandPreviousYear = demandPreviousYear;
		mRemainingCurrentYear = remainingCurrentYear;
		mRemainingPreviousYear = remainingPreviousYear;
	}

	public String getAbsentTimeKey() {
		return mAbsentTimeKey;
	}

	public String getDescription() {
		return mDescription;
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

	/** Entitlement of both years minus what remains of both; null parts count as zero. */
	public BigDecimal getTaken() {
		// Example: entitlement 30 current and 5 previous, remaining 12 and 2, gives 35 - 14 = 21
		// days taken.
		return nz(mDemandCurrentYear).add(nz(mDemandPreviousYear)).subtract(nz(mRemainingCurrentYear))
				.subtract(nz(mRemainingPreviousYear));
	}

	/** What remains of both years. */
	public BigDecimal getRemainingTotal() {
		// Never null: with both remaining values unset it is 0; with 12 and 2 it is 14.
		return nz(mRemainingCurrentYear).add(nz(mRemainingPreviousYear));
	}

	public void setAbsentTimeKey(String absentTimeKey) {
		mAbsentTimeKey = absentTimeKey;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public void setDemandCurrentYear(BigDecimal demandCurrentYear) {
		mDemandCurrentYear = demandCurrentYear;
	}

	public void setDemandPreviousYear(BigDecimal demandPreviousYear) {
		mDemandPreviousYear = demandPreviousYear;
	}

	public void setRemainingCurrentYear(BigDecimal remainingCurrentYear) {
		mRemainingCurrentYear = remainingCurrentYear;
	}

	public void setRemainingPreviousYear(BigDecimal remainingPreviousYear) {
		mRemainingPreviousYear = remainingPreviousYear;
	}

	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}
}
