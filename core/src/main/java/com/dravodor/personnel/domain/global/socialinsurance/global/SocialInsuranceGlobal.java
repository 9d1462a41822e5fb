package com.dravodor.personnel.domain.global.socialinsurance.global;

import java.math.BigDecimal;
import java.util.Date;

public class SocialInsuranceGlobal {
	private Object mAverageGeneralContributionRateForAllowanceInPHI;
	private Object mAverageReducedContributionRateForAllowanceInPHI;
	private Object mAdditionalDuesHI;
	private Object mTotalContributionRateForPensionersInsurance;
	private Object mTotalContributionRateForMinersPensionersInsurance;
	private Object mTotalContributionRateForUnemploymentInsurance;
	private Object mTotalContributionRateForNursingInsurance;
	private Object mSurchargeNI;
	private Object mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners;
	private Object mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners;
	private Object mPercentInsolvencyAssessment;
	private Object mNursingInsuranceReduction;
	private Object mEEratePensionInsurance;
	private Object mLumpsumMinijob;
	private Object mLowWageFrom;
	private Object mFactorForFormulaTransition;
	private Object mAdditionalDuesHIER;
	private Object mAdditionalDuesHIEE;
	private Object mAdditionalDuesKVDR;
	private Object mDebtLimit;
	private Object mAdditionalDues;
	private Object mERSurchargePI;
	private Object mEESurchargePI;
	private Object mSurchargePI;
	private Object mERSurchargeUI;
	private Object mEESurchargeUI;
	private Object mSurchargeUI;
	private Object mERSurchargeHI;
	private Object mEESurchargeHI;
	private Object mSurchargeHI;
	private Object mERSurchargeNI;
	private Object mEESurchargeNI;
	private Date mLowWageUntil;
	private Object mFactorForFormula;
	private Object mMinimumCalculationBasisForLowIncomeEarnersAmount;
	private Object mInsignificantMaximumLimitForLowIncomeEarnersAmount;
	private Object mERblanketContributionRateForPIConcerningLowIncomeEarners;
	private Object mEEblanketContributionRateForPIConcerningLowIncomeEarners;
	private Object mERblanketContributionRateForHIConcerningLowIncomeEarners;
	private Object mEEblanketContributionRateForHIConcerningLowIncomeEarners;
	private Object mERtotalContributionRateForMinersPI;
	private Object mEEtotalContributionRateForMinersPI;
	private Object mERtotalContributionRateForNI;
	private Object mEEtotalContributionRateForNI;
	private Object mERtotalContributionRateForUI;
	private Object mEEtotalContributionRateForUI;
	private Object mERtotalContributionRateForPI;
	private Object mEEtotalContributionRateForPI;
	private Object mERaverageReducedContributionRateForAllowanceInPHI;
	private Object mEEaverageReducedContributionRateForAllowanceInPHI;
	private Object mERaverageGeneralContributionRateForAllowanceInPHI;
	private Object mEEaverageGeneralContributionRateForAllowanceInPHI;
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
	private Object mArg0_13;
	private Object mArg0_14;
	private Object mArg0_15;
	private Object mArg0_16;
	private Object mArg0_17;
	private Object mArg0_18;
	private Object mArg0_19;
	private Object mArg0_20;
	private Object mArg0_21;
	private Object mArg0_22;
	private Object mArg0_23;
	private Object mArg0_24;
	private Object mArg0_25;
	private Object mArg0_26;
	private Date mArg0_27;
	private Date mArg0_28;
	private Object mArg0_29;
	private Object mArg0_30;
	private Object mArg0_31;
	private Object mArg0_32;
	private Object mArg0_33;
	private Object mArg0_34;
	private Object mArg0_35;
	private Object mArg0_36;
	private Object mArg0_37;
	private Object mArg0_38;
	private Object mArg0_39;
	private Object mArg0_40;
	private Object mArg0_41;
	private Object mArg0_42;
	private Object mArg0_43;
	private Object mArg0_44;
	private Object mArg0_45;
	private Object mArg0_46;
	private Object mArg0_47;
	private Object mArg0_48;
	private Object mArg0_49;
	private Object mArg0_50;
	private Object mArg0_51;

	public void setAverageGeneralContributionRateForAllowanceInPHI(BigDecimal p0) {
		mAverageGeneralContributionRateForAllowanceInPHI = (Object) p0;
	}

	public void setAverageReducedContributionRateForAllowanceInPHI(BigDecimal p0) {
		mAverageReducedContributionRateForAllowanceInPHI = (Object) p0;
	}

	public void setAdditionalDuesHI(Object p0) {
		mAdditionalDuesHI = (Object) p0;
	}

	public void setTotalContributionRateForPensionersInsurance(Object p0) {
		mTotalContributionRateForPensionersInsurance = (Object) p0;
	}

	public void setTotalContributionRateForMinersPensionersInsurance(Object p0) {
		mTotalContributionRateForMinersPensionersInsurance = (Object) p0;
	}

	public void setTotalContributionRateForUnemploymentInsurance(Object p0) {
		mTotalContributionRateForUnemploymentInsurance = (Object) p0;
	}

	public void setTotalContributionRateForNursingInsurance(Object p0) {
		mTotalContributionRateForNursingInsurance = (Object) p0;
	}

	public void setSurchargeNI(Object p0) {
		mSurchargeNI = (Object) p0;
	}

	public void setBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners(Object p0) {
		mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners = (Object) p0;
	}

	public void setBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners(Object p0) {
		mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners = (Object) p0;
	}

	public void setPercentInsolvencyAssessment(Object p0) {
		mPercentInsolvencyAssessment = (Object) p0;
	}

	public void setNursingInsuranceReduction(Object p0) {
		mNursingInsuranceReduction = (Object) p0;
	}

	public void setEEratePensionInsurance(Object p0) {
		mEEratePensionInsurance = (Object) p0;
	}

	public void setLumpsumMinijob(Object p0) {
		mLumpsumMinijob = (Object) p0;
	}

	public Date getLowWageFrom() {
		return (Date) mLowWageFrom;
	}

	public void setLowWageFrom(BigDecimal p0) {
		mLowWageFrom = (Object) p0;
	}

	public Object getLumpsumMinijob() {
		return (Object) mLumpsumMinijob;
	}

	public Object getEEratePensionInsurance() {
		return (Object) mEEratePensionInsurance;
	}

	public Object getNursingInsuranceReduction() {
		return (Object) mNursingInsuranceReduction;
	}

	public Object getFactorForFormulaTransition() {
		return (Object) mFactorForFormulaTransition;
	}

	public Object getAdditionalDuesHIER() {
		return (Object) mAdditionalDuesHIER;
	}

	public Object getAdditionalDuesHIEE() {
		return (Object) mAdditionalDuesHIEE;
	}

	public Object getAdditionalDuesKVDR() {
		return (Object) mAdditionalDuesKVDR;
	}

	public Object getAdditionalDuesHI() {
		return (Object) mAdditionalDuesHI;
	}

	public Object getDebtLimit() {
		return (Object) mDebtLimit;
	}

	public Object getAdditionalDues() {
		return (Object) mAdditionalDues;
	}

	public Object getPercentInsolvencyAssessment() {
		return (Object) mPercentInsolvencyAssessment;
	}

	public Object getERSurchargePI() {
		return (Object) mERSurchargePI;
	}

	public Object getEESurchargePI() {
		return (Object) mEESurchargePI;
	}

	public Object getSurchargePI() {
		return (Object) mSurchargePI;
	}

	public Object getERSurchargeUI() {
		return (Object) mERSurchargeUI;
	}

	public Object getEESurchargeUI() {
		return (Object) mEESurchargeUI;
	}

	public Object getSurchargeUI() {
		return (Object) mSurchargeUI;
	}

	public Object getERSurchargeHI() {
		return (Object) mERSurchargeHI;
	}

	public Object getEESurchargeHI() {
		return (Object) mEESurchargeHI;
	}

	public Object getSurchargeHI() {
		return (Object) mSurchargeHI;
	}

	public Object getERSurchargeNI() {
		return (Object) mERSurchargeNI;
	}

	public Object getEESurchargeNI() {
		return (Object) mEESurchargeNI;
	}

	public Object getSurchargeNI() {
		return (Object) mSurchargeNI;
	}

	public Date getLowWageUntil() {
		return (Date) mLowWageUntil;
	}

	public Object getFactorForFormula() {
		return (Object) mFactorForFormula;
	}

	public Object getMinimumCalculationBasisForLowIncomeEarnersAmount() {
		return (Object) mMinimumCalculationBasisForLowIncomeEarnersAmount;
	}

	public Object getInsignificantMaximumLimitForLowIncomeEarnersAmount() {
		return (Object) mInsignificantMaximumLimitForLowIncomeEarnersAmount;
	}

	public Object getERblanketContributionRateForPIConcerningLowIncomeEarners() {
		return (Object) mERblanketContributionRateForPIConcerningLowIncomeEarners;
	}

	public Object getEEblanketContributionRateForPIConcerningLowIncomeEarners() {
		return (Object) mEEblanketContributionRateForPIConcerningLowIncomeEarners;
	}

	public Object getBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners() {
		return (Object) mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners;
	}

	public Object getERblanketContributionRateForHIConcerningLowIncomeEarners() {
		return (Object) mERblanketContributionRateForHIConcerningLowIncomeEarners;
	}

	public Object getEEblanketContributionRateForHIConcerningLowIncomeEarners() {
		return (Object) mEEblanketContributionRateForHIConcerningLowIncomeEarners;
	}

	public Object getBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners() {
		return (Object) mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners;
	}

	public Object getERtotalContributionRateForMinersPI() {
		return (Object) mERtotalContributionRateForMinersPI;
	}

	public Object getEEtotalContributionRateForMinersPI() {
		return (Object) mEEtotalContributionRateForMinersPI;
	}

	public Object getTotalContributionRateForMinersPensionersInsurance() {
		return (Object) mTotalContributionRateForMinersPensionersInsurance;
	}

	public Object getERtotalContributionRateForNI() {
		return (Object) mERtotalContributionRateForNI;
	}

	public Object getEEtotalContributionRateForNI() {
		return (Object) mEEtotalContributionRateForNI;
	}

	public Object getTotalContributionRateForNursingInsurance() {
		return (Object) mTotalContributionRateForNursingInsurance;
	}

	public Object getERtotalContributionRateForUI() {
		return (Object) mERtotalContributionRateForUI;
	}

	public Object getEEtotalContributionRateForUI() {
		return (Object) mEEtotalContributionRateForUI;
	}

	public Object getTotalContributionRateForUnemploymentInsurance() {
		return (Object) mTotalContributionRateForUnemploymentInsurance;
	}

	public Object getERtotalContributionRateForPI() {
		return (Object) mERtotalContributionRateForPI;
	}

	public Object getEEtotalContributionRateForPI() {
		return (Object) mEEtotalContributionRateForPI;
	}

	public Object getTotalContributionRateForPensionersInsurance() {
		return (Object) mTotalContributionRateForPensionersInsurance;
	}

	public Object getERaverageReducedContributionRateForAllowanceInPHI() {
		return (Object) mERaverageReducedContributionRateForAllowanceInPHI;
	}

	public Object getEEaverageReducedContributionRateForAllowanceInPHI() {
		return (Object) mEEaverageReducedContributionRateForAllowanceInPHI;
	}

	public Object getAverageReducedContributionRateForAllowanceInPHI() {
		return (Object) mAverageReducedContributionRateForAllowanceInPHI;
	}

	public Object getERaverageGeneralContributionRateForAllowanceInPHI() {
		return (Object) mERaverageGeneralContributionRateForAllowanceInPHI;
	}

	public Object getEEaverageGeneralContributionRateForAllowanceInPHI() {
		return (Object) mEEaverageGeneralContributionRateForAllowanceInPHI;
	}

	public Object getAverageGeneralContributionRateForAllowanceInPHI() {
		return (Object) mAverageGeneralContributionRateForAllowanceInPHI;
	}

	public SocialInsuranceGlobal(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Object p18, Object p19, Object p20, Object p21, Object p22, Object p23, Object p24, Object p25, Object p26, Date p27, Date p28, Object p29, Object p30, Object p31, Object p32, Object p33, Object p34, Object p35, Object p36, Object p37, Object p38, Object p39, Object p40, Object p41, Object p42, Object p43, Object p44, Object p45, Object p46, Object p47, Object p48, Object p49, Object p50, Object p51) {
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
		mArg0_13 = p13;
		mArg0_14 = p14;
		mArg0_15 = p15;
		mArg0_16 = p16;
		mArg0_17 = p17;
		mArg0_18 = p18;
		mArg0_19 = p19;
		mArg0_20 = p20;
		mArg0_21 = p21;
		mArg0_22 = p22;
		mArg0_23 = p23;
		mArg0_24 = p24;
		mArg0_25 = p25;
		mArg0_26 = p26;
		mArg0_27 = p27;
		mArg0_28 = p28;
		mArg0_29 = p29;
		mArg0_30 = p30;
		mArg0_31 = p31;
		mArg0_32 = p32;
		mArg0_33 = p33;
		mArg0_34 = p34;
		mArg0_35 = p35;
		mArg0_36 = p36;
		mArg0_37 = p37;
		mArg0_38 = p38;
		mArg0_39 = p39;
		mArg0_40 = p40;
		mArg0_41 = p41;
		mArg0_42 = p42;
		mArg0_43 = p43;
		mArg0_44 = p44;
		mArg0_45 = p45;
		mArg0_46 = p46;
		mArg0_47 = p47;
		mArg0_48 = p48;
		mArg0_49 = p49;
		mArg0_50 = p50;
		mArg0_51 = p51;
	}
}
