package com.dravodor.personnel.domain.global.recipient.zvk;

import java.math.BigDecimal;

public class ZVK {
	private BigDecimal mMarginalValueAddAssessmentEr;
	private Object mDuplicationMonth;
	private BigDecimal mDuplicationDuesAddAssessmentER;
	private BigDecimal mMaximumAmount;

	public BigDecimal getMarginalValueAddAssessmentEr() {
		return (BigDecimal) mMarginalValueAddAssessmentEr;
	}

	public Object getDuplicationMonth() {
		return (Object) mDuplicationMonth;
	}

	public BigDecimal getDuplicationDuesAddAssessmentER() {
		return (BigDecimal) mDuplicationDuesAddAssessmentER;
	}

	public BigDecimal getMaximumAmount() {
		return (BigDecimal) mMaximumAmount;
	}

	public static BigDecimal getMonthlyLumpSumLimit() {
		throw new UnsupportedOperationException("ZVK.getMonthlyLumpSumLimit is not implemented");
	}

	public static BigDecimal getMonthlyLumpSumLimitGI() {
		throw new UnsupportedOperationException("ZVK.getMonthlyLumpSumLimitGI is not implemented");
	}

	public static TypeOfZvkEnum getTypeOfZvk() {
		throw new UnsupportedOperationException("ZVK.getTypeOfZvk is not implemented");
	}

	public static BigDecimal getPartLiableForSIPercentage() {
		throw new UnsupportedOperationException("ZVK.getPartLiableForSIPercentage is not implemented");
	}

	public static BigDecimal getRecapitalisationPercentage() {
		throw new UnsupportedOperationException("ZVK.getRecapitalisationPercentage is not implemented");
	}

	public static BigDecimal getAssessmentErPercentage() {
		throw new UnsupportedOperationException("ZVK.getAssessmentErPercentage is not implemented");
	}

	public static BigDecimal getAssessmentEePercentage() {
		throw new UnsupportedOperationException("ZVK.getAssessmentEePercentage is not implemented");
	}

	public static BigDecimal getAddContErPercentage() {
		throw new UnsupportedOperationException("ZVK.getAddContErPercentage is not implemented");
	}

	public static BigDecimal getAddContEePercentage() {
		throw new UnsupportedOperationException("ZVK.getAddContEePercentage is not implemented");
	}

	public static BigDecimal getAddAssesmentErPercentage() {
		throw new UnsupportedOperationException("ZVK.getAddAssesmentErPercentage is not implemented");
	}

	public static BigDecimal getExtraAddContributionEr() {
		throw new UnsupportedOperationException("ZVK.getExtraAddContributionEr is not implemented");
	}
}
