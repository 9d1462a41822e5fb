package com.dravodor.personnel.domain.global.socialinsurance.lawarea;

import java.math.BigDecimal;

public class SocialInsuranceLawArea {
	private BigDecimal mMaximumAssessableEarningsForHealthAndNursingInsurance;
	private BigDecimal mMaximumAssessableEarningsForMinersPensionersInsurance;
	private BigDecimal mMaximumAssessableEarningsForPensionersAndUnemploymentInsurance;
	private Object mBasicAmountForPensionersAndUnemploymentInsurance;
	private Object mBasicAmountForHealthAndNursingInsurance;
	private Object mAnnualEarningsLimitHI;
	private Object mGeneralMarginalValueOfLowIncomeEarners;
	private Object mMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome;
	private Object mCalculationBasisForContributionOfUnemploymentInsurance;
	private Object mCalculationBasisForContributionOfPensionersAndUnemploymentInsurance;
	private Object mCalculationBasisForContributionOfHealthAndNursingInsurance;
	private Object mMinimumCalculationBasisForContributionOfPensionersInsurance;
	private Object mMinimumCalculationBasisForContributionOfHealthAndNursingInsurance;
	private Object mArg0_0;
	private Object mArg0_1;
	private Object mArg0_2;
	private Object mArg0_3;
	private Object mArg0_4;
	private Object mArg0_5;
	private Object mArg0_6;
	private Object mArg0_7;
	private Object mArg0_8;
	private Object mArg0_9;
	private Object mArg0_10;
	private Object mArg0_11;
	private Object mArg0_12;

	public Object getMaximumAssessableEarningsForHealthAndNursingInsurance() {
		return (Object) mMaximumAssessableEarningsForHealthAndNursingInsurance;
	}

	public Object getMaximumAssessableEarningsForMinersPensionersInsurance() {
		return (Object) mMaximumAssessableEarningsForMinersPensionersInsurance;
	}

	public Object getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance() {
		return (Object) mMaximumAssessableEarningsForPensionersAndUnemploymentInsurance;
	}

	public void setMaximumAssessableEarningsForHealthAndNursingInsurance(BigDecimal p0) {
		mMaximumAssessableEarningsForHealthAndNursingInsurance = (BigDecimal) p0;
	}

	public void setMaximumAssessableEarningsForPensionersAndUnemploymentInsurance(BigDecimal p0) {
		mMaximumAssessableEarningsForPensionersAndUnemploymentInsurance = (BigDecimal) p0;
	}

	public void setMaximumAssessableEarningsForMinersPensionersInsurance(BigDecimal p0) {
		mMaximumAssessableEarningsForMinersPensionersInsurance = (BigDecimal) p0;
	}

	public void setBasicAmountForPensionersAndUnemploymentInsurance(BigDecimal p0) {
		mBasicAmountForPensionersAndUnemploymentInsurance = (Object) p0;
	}

	public void setBasicAmountForHealthAndNursingInsurance(BigDecimal p0) {
		mBasicAmountForHealthAndNursingInsurance = (Object) p0;
	}

	public void setAnnualEarningsLimitHI(BigDecimal p0) {
		mAnnualEarningsLimitHI = (Object) p0;
	}

	public void setGeneralMarginalValueOfLowIncomeEarners(BigDecimal p0) {
		mGeneralMarginalValueOfLowIncomeEarners = (Object) p0;
	}

	public Object getBasicAmountForHealthAndNursingInsurance() {
		return (Object) mBasicAmountForHealthAndNursingInsurance;
	}

	public Object getAnnualEarningsLimitHI() {
		return (Object) mAnnualEarningsLimitHI;
	}

	public Object getMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome() {
		return (Object) mMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome;
	}

	public Object getGeneralMarginalValueOfLowIncomeEarners() {
		return (Object) mGeneralMarginalValueOfLowIncomeEarners;
	}

	public Object getCalculationBasisForContributionOfUnemploymentInsurance() {
		return (Object) mCalculationBasisForContributionOfUnemploymentInsurance;
	}

	public Object getCalculationBasisForContributionOfPensionersAndUnemploymentInsurance() {
		return (Object) mCalculationBasisForContributionOfPensionersAndUnemploymentInsurance;
	}

	public Object getCalculationBasisForContributionOfHealthAndNursingInsurance() {
		return (Object) mCalculationBasisForContributionOfHealthAndNursingInsurance;
	}

	public Object getMinimumCalculationBasisForContributionOfPensionersInsurance() {
		return (Object) mMinimumCalculationBasisForContributionOfPensionersInsurance;
	}

	public Object getMinimumCalculationBasisForContributionOfHealthAndNursingInsurance() {
		return (Object) mMinimumCalculationBasisForContributionOfHealthAndNursingInsurance;
	}

	public Object getBasicAmountForPensionersAndUnemploymentInsurance() {
		return (Object) mBasicAmountForPensionersAndUnemploymentInsurance;
	}

	public void setCalculationBasisForContributionOfUnemploymentInsurance(Object p0) {
		mCalculationBasisForContributionOfUnemploymentInsurance = (Object) p0;
	}

	public SocialInsuranceLawArea(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
		mArg0_4 = p4;
		mArg0_5 = p5;
		mArg0_6 = p6;
		mArg0_7 = p7;
		mArg0_8 = p8;
		mArg0_9 = p9;
		mArg0_10 = p10;
		mArg0_11 = p11;
		mArg0_12 = p12;
	}
}
