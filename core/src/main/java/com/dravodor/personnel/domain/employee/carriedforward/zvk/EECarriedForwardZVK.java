/*
 * Holds one carried-forward ZVK entry of an employee: its valid-from date and seven amounts for
 * assessments and additional contributions. Every value is set in the constructor and only read
 * through the getters; the class has no setters and no logic.
 */
package com.dravodor.personnel.domain.employee.carriedforward.zvk;

import java.math.BigDecimal;
import java.util.Date;

public class EECarriedForwardZVK {

	/**
	 * Values are stored exactly as passed in, so a null amount stays null and reaches callers
	 * unchanged.
	 */
	private BigDecimal mContributoryAssessmentER;
	private BigDecimal mLumpsumAdditionalContribution;
	private BigDecimal mLumpsumAssessmentER;
	private BigDecimal mSIfreeAdditionalContribution;
	private BigDecimal mTaxableAdditionalContributionER;
	private BigDecimal mTaxfreeAdditionalContributionER;
	private BigDecimal mTaxfreeAssessmentER;
	private Date mValidFrom;

	/**
	 * All seven amounts share the type BigDecimal, so the compiler cannot catch a swapped pair;
	 * callers such as the ZVK persistency manager must pass them after the date in exactly this
	 * order.
	 */
	public EECarriedForwardZVK(Date validFrom, BigDecimal contributoryAssessmentER, BigDecimal lumpsumAdditionalContribution,
			BigDecimal lumpsumAssessmentER, BigDecimal sIfreeAdditionalContribution, BigDecimal taxableAdditionalContributionER,
			BigDecimal taxfreeAdditionalContributionER, BigDecimal taxfreeAssessmentER) {
		mValidFrom = validFrom;
		mContributoryAssessmentER = contributoryAssessmentER;
		mLumpsumAdditionalContribution = lumpsumAdditionalContribution;
		mLumpsumAssessmentER = lumpsumAssessmentER;
		mSIfreeAdditionalContribution = sIfreeAdditionalContribution;
		mTaxableAdditionalContributionER = taxableAdditionalContributionER;
		mTaxfreeAdditionalContributionER = taxfreeAdditionalContributionER;
		mTaxfreeAssessmentER = taxfreeAssessmentER;
	}

	public BigDecimal getContributoryAssessmentER() {
		return mContributoryAssessmentER;
	}

	public BigDecimal getLumpsumAdditionalContribution() {
		return mLumpsumAdditionalContribution;
	}

	public BigDecimal getLumpsumAssessmentER() {
		return mLumpsumAssessmentER;
	}

	public BigDecimal getSIfreeAdditionalContribution() {
		return mSIfreeAdditionalContribution;
	}

	public BigDecimal getTaxableAdditionalContributionER() {
		return mTaxableAdditionalContributionER;
	}

	public BigDecimal getTaxfreeAdditionalContributionER() {
		return mTaxfreeAdditionalContributionER;
	}

	public BigDecimal getTaxfreeAssessmentER() {
		return mTaxfreeAssessmentER;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}
}
