/*
 * Holds ten preformatted strings for one employee's ERA values; the constructor takes them in
 * field order and each getter returns one as given, with no conversion or checks.
 */
package com.dravodor.personnel.domain.reports.statementofearnings.beans;

/** The ERA (pay-scale model) values of the employee printed on the statement of earnings, all formatted. */
public class StatementOfEarningsERABean {
	private final String mMethodOfPayment;
	private final String mPayScaleLevel;
	private final String mPayScaleGroup;
	private final String mDuration;
	private final String mValidFrom;
	private final String mAmount;
	private final String mCorrectionFactor;
	private final String mIRWAZ;
	private final String mRTWAZ;
	private final String mPercOfPerformance;

	/**
	 * All ten parameters are String and positional, so swapping two arguments (for example iRWAZ
	 * and rTWAZ) still compiles but prints each value under the other's label; callers must keep
	 * this order.
	 */
	public StatementOfEarningsERABean(String methodOfPayment, String payScaleLevel, String payScaleGroup, String duration,
			String validFrom, String amount, String correctionFactor, String iRWAZ, String rTWAZ, String percOfPerformance) {
		mMethodOfPayment = methodOfPayment;
		mPayScaleLevel = payScaleLevel;
		mPayScaleGroup = payScaleGroup;
		mDuration = duration;
		mValidFrom = validFrom;
		mAmount = amount;
		mCorrectionFactor = correctionFactor;
		mIRWAZ = iRWAZ;
		mRTWAZ = rTWAZ;
		mPercOfPerformance = percOfPerformance;
	}

	public String getMethodOfPayment() {
		return mMethodOfPayment;
	}

	public String getPayScaleLevel() {
		return mPayScaleLevel;
	}

	public String getPayScaleGroup() {
		return mPayScaleGroup;
	}

	public String getDuration() {
		return mDuration;
	}

	public String getValidFrom() {
		return mValidFrom;
	}

	public String getAmount() {
		return mAmount;
	}

	public String getCorrectionFactor() {
		return mCorrectionFactor;
	}

	/**
	 * JavaBeans introspection turns getIRWAZ into the property IRWAZ, since its first two letters
	 * are upper case, so a report field bound by name must use that exact spelling.
	 */
	public String getIRWAZ() {
		return mIRWAZ;
	}

	public String getRTWAZ() {
		return mRTWAZ;
	}

	public String getPercOfPerformance() {
		return mPercOfPerformance;
	}
}
