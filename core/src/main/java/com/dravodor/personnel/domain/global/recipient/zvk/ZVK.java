/*
 * Holds, unchanged after construction, the fifteen values of one supplementary pension fund
 * record: the kind of data acceptance office, a set of BigDecimal rates and amounts, and the int
 * duplication month. The constructor stores each argument as given and each getter returns its
 * field directly, so the object is only a carrier between whatever reads the record and the code
 * that uses the values. Nothing is checked on the way in, so any BigDecimal field and the enum
 * field may be null and callers must allow for that.
 */
package com.dravodor.personnel.domain.global.recipient.zvk;

import java.math.BigDecimal;

/**
 * The supplementary pension fund data (Zusatzversorgungskasse) of a recipient period (table RECIPIENTZVK_T):
 * kind of data acceptance office, rates of assessment, additional contribution and recapitalisation, the
 * monthly lump-sum tax limits, and the duplication of the additional assessment.
 */
public class ZVK {
	/**
	 * Stored as the enum; where a number is needed, TypeOfZvkEnum.value() gives the constant's
	 * ordinal and from_int turns it back by position.
	 */
	private final TypeOfZvkEnum mTypeOfZvk;
	private final BigDecimal mMonthlyLumpSumLimit;
	private final BigDecimal mMonthlyLumpSumLimitGI;
	private final BigDecimal mPartLiableForSIPercentage;
	private final BigDecimal mRecapitalisationPercentage;
	private final BigDecimal mAssessmentErPercentage;
	private final BigDecimal mAssessmentEePercentage;
	private final BigDecimal mAddContErPercentage;
	private final BigDecimal mAddContEePercentage;
	private final BigDecimal mAddAssesmentErPercentage;
	private final BigDecimal mExtraAddContributionEr;
	private final BigDecimal mMarginalValueAddAssessmentEr;
	/**
	 * The only primitive field, so unlike the others it can never be null; the constructor takes
	 * any int without checking that it is a valid month.
	 */
	private final int mDuplicationMonth;
	private final BigDecimal mDuplicationDuesAddAssessmentER;
	private final BigDecimal mMaximumAmount;

	/**
	 * Arguments are taken in the same order as the fields are declared; since thirteen of them are
	 * BigDecimal, two swapped amounts still compile and are only noticed through wrong results.
	 */
	public ZVK(TypeOfZvkEnum typeOfZvk, BigDecimal monthlyLumpSumLimit, BigDecimal monthlyLumpSumLimitGI, BigDecimal partLiableForSIPercentage,
			BigDecimal recapitalisationPercentage, BigDecimal assessmentErPercentage, BigDecimal assessmentEePercentage,
			BigDecimal addContErPercentage, BigDecimal addContEePercentage, BigDecimal addAssesmentErPercentage, BigDecimal extraAddContributionEr,
			BigDecimal marginalValueAddAssessmentEr, int duplicationMonth, BigDecimal duplicationDuesAddAssessmentER, BigDecimal maximumAmount) {
		mTypeOfZvk = typeOfZvk;
		mMonthlyLumpSumLimit = monthlyLumpSumLimit;
		mMonthlyLumpSumLimitGI = monthlyLumpSumLimitGI;
		mPartLiableForSIPercentage = partLiableForSIPercentage;
		mRecapitalisationPercentage = recapitalisationPercentage;
		mAssessmentErPercentage = assessmentErPercentage;
		mAssessmentEePercentage = assessmentEePercentage;
		mAddContErPercentage = addContErPercentage;
		mAddContEePercentage = addContEePercentage;
		mAddAssesmentErPercentage = addAssesmentErPercentage;
		mExtraAddContributionEr = extraAddContributionEr;
		mMarginalValueAddAssessmentEr = marginalValueAddAssessmentEr;
		mDuplicationMonth = duplicationMonth;
		mDuplicationDuesAddAssessmentER = duplicationDuesAddAssessmentER;
		mMaximumAmount = maximumAmount;
	}

	/**
	 * The getters are declared in a different order from the constructor parameters, so match a
	 * value to its parameter by name, not by position.
	 */
	public BigDecimal getMarginalValueAddAssessmentEr() {
		return mMarginalValueAddAssessmentEr;
	}

	public int getDuplicationMonth() {
		return mDuplicationMonth;
	}

	public BigDecimal getDuplicationDuesAddAssessmentER() {
		return mDuplicationDuesAddAssessmentER;
	}

	public BigDecimal getMaximumAmount() {
		return mMaximumAmount;
	}

	public BigDecimal getMonthlyLumpSumLimit() {
		return mMonthlyLumpSumLimit;
	}

	public BigDecimal getMonthlyLumpSumLimitGI() {
		return mMonthlyLumpSumLimitGI;
	}

	public TypeOfZvkEnum getTypeOfZvk() {
		return mTypeOfZvk;
	}

	public BigDecimal getPartLiableForSIPercentage() {
		return mPartLiableForSIPercentage;
	}

	public BigDecimal getRecapitalisationPercentage() {
		return mRecapitalisationPercentage;
	}

	public BigDecimal getAssessmentErPercentage() {
		return mAssessmentErPercentage;
	}

	public BigDecimal getAssessmentEePercentage() {
		return mAssessmentEePercentage;
	}

	public BigDecimal getAddContErPercentage() {
		return mAddContErPercentage;
	}

	public BigDecimal getAddContEePercentage() {
		return mAddContEePercentage;
	}

	public BigDecimal getAddAssesmentErPercentage() {
		return mAddAssesmentErPercentage;
	}

	public BigDecimal getExtraAddContributionEr() {
		return mExtraAddContributionEr;
	}
}
