/*
 * Holds one period's social insurance rates, shares, limits and factors as 52 nullable BigDecimal
 * fields, filled through the positional constructor or the setters. For twelve groups,
 * calculationOfRemainingFields fills any missing EE and ER share from the group's total. Run it
 * after the totals and any explicit shares are set, and before the shares are read. Apart from
 * that method, values are stored and returned exactly as given. copy() makes a field-by-field
 * clone for another period.
 */
package com.dravodor.personnel.domain.global.socialinsurance.global;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Values of the social insurance master data for one period (part of SocialInsuranceTP). */
public class SocialInsuranceGlobal implements Cloneable {

	/**
	 * First total/EE/ER triple. In each triple, a null share counts as not given.
	 * calculationOfRemainingFields then derives it from the total, so a share set here, even to
	 * zero, is never overwritten.
	 */
	private BigDecimal mAverageGeneralContributionRateForAllowanceInPHI;
	private BigDecimal mEEaverageGeneralContributionRateForAllowanceInPHI;
	private BigDecimal mERaverageGeneralContributionRateForAllowanceInPHI;
	/**
	 * The reduced rate has its own triple, kept apart from the general one, so each pair is split
	 * from its own total and never from the other.
	 */
	private BigDecimal mAverageReducedContributionRateForAllowanceInPHI;
	private BigDecimal mEEaverageReducedContributionRateForAllowanceInPHI;
	private BigDecimal mERaverageReducedContributionRateForAllowanceInPHI;
	/**
	 * The PI, UI, NI and Miners PI groups repeat the triple pattern. Each pair is tied to its
	 * total only by the matching block in calculationOfRemainingFields, not by any check here.
	 */
	private BigDecimal mTotalContributionRateForPensionersInsurance;
	private BigDecimal mEEtotalContributionRateForPI;
	private BigDecimal mERtotalContributionRateForPI;
	private BigDecimal mTotalContributionRateForUnemploymentInsurance;
	private BigDecimal mEEtotalContributionRateForUI;
	private BigDecimal mERtotalContributionRateForUI;
	private BigDecimal mTotalContributionRateForNursingInsurance;
	private BigDecimal mEEtotalContributionRateForNI;
	private BigDecimal mERtotalContributionRateForNI;
	private BigDecimal mTotalContributionRateForMinersPensionersInsurance;
	private BigDecimal mEEtotalContributionRateForMinersPI;
	private BigDecimal mERtotalContributionRateForMinersPI;
	/**
	 * The two blanket rates are split into EE and ER shares like the contribution rates above.
	 * They use the same rounding and the same remainder rule.
	 */
	private BigDecimal mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners;
	private BigDecimal mEEblanketContributionRateForHIConcerningLowIncomeEarners;
	private BigDecimal mERblanketContributionRateForHIConcerningLowIncomeEarners;
	private BigDecimal mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners;
	private BigDecimal mEEblanketContributionRateForPIConcerningLowIncomeEarners;
	private BigDecimal mERblanketContributionRateForPIConcerningLowIncomeEarners;
	/**
	 * These amounts and factors, through mLowWageUntil, have no EE/ER split. They are stored
	 * exactly as given and take no part in calculationOfRemainingFields.
	 */
	private BigDecimal mInsignificantMaximumLimitForLowIncomeEarnersAmount;
	private BigDecimal mMinimumCalculationBasisForLowIncomeEarnersAmount;
	private BigDecimal mFactorForFormula;
	private BigDecimal mLowWageFrom;
	private BigDecimal mLowWageUntil;
	/**
	 * Four surcharge triples, each split by calculationOfRemainingFields the same way as the rate
	 * triples.
	 */
	private BigDecimal mSurchargeNI;
	private BigDecimal mEESurchargeNI;
	private BigDecimal mERSurchargeNI;
	private BigDecimal mSurchargeHI;
	private BigDecimal mEESurchargeHI;
	private BigDecimal mERSurchargeHI;
	private BigDecimal mSurchargeUI;
	private BigDecimal mEESurchargeUI;
	private BigDecimal mERSurchargeUI;
	private BigDecimal mSurchargePI;
	private BigDecimal mEESurchargePI;
	private BigDecimal mERSurchargePI;
	/**
	 * From here to the end, values are single fields that calculationOfRemainingFields does not
	 * touch. mAdditionalDuesHIEE and mAdditionalDuesHIER are kept apart from mAdditionalDuesHI and
	 * are never computed from it.
	 */
	private BigDecimal mPercentInsolvencyAssessment;
	private BigDecimal mAdditionalDues;
	private BigDecimal mDebtLimit;
	private BigDecimal mAdditionalDuesHI;
	private BigDecimal mAdditionalDuesKVDR;
	private BigDecimal mAdditionalDuesHIEE;
	private BigDecimal mAdditionalDuesHIER;
	private BigDecimal mFactorForFormulaTransition;
	private BigDecimal mNursingInsuranceReduction;
	private BigDecimal mEEratePensionInsurance;
	private BigDecimal mLumpsumMinijob;

	/**
	 * Leaves every field null. Until setters run, getters return null and
	 * calculationOfRemainingFields derives nothing, because every block first needs a non-null
	 * total.
	 */
	public SocialInsuranceGlobal() {
	}

	/** a copy with its own values, for a new period */
	public SocialInsuranceGlobal copy() {
		// Object.clone throws CloneNotSupportedException only for classes that do not implement
		// Cloneable. This class does, so the catch just turns the checked exception into an
		// unchecked one.
		try {
			// Object.clone copies each field reference. BigDecimal is immutable and the setters
			// replace references, so changing a value on the copy never shows in the original.
			// Derived shares are copied along with their totals. If a copy gets a new total, it
			// keeps the old shares until they are set to null and recalculated.
			return (SocialInsuranceGlobal) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * All 52 parameters are BigDecimal and positional, in the order the fields are declared.
	 * Swapped arguments therefore still compile. Passing null for a share lets
	 * calculationOfRemainingFields fill it later; the constructor does not call that method
	 * itself.
	 */
	public SocialInsuranceGlobal(BigDecimal averageGeneralContributionRateForAllowanceInPHI,
			BigDecimal eEaverageGeneralContributionRateForAllowanceInPHI,
			BigDecimal eRaverageGeneralContributionRateForAllowanceInPHI,
			BigDecimal averageReducedContributionRateForAllowanceInPHI,
			BigDecimal eEaverageReducedContributionRateForAllowanceInPHI,
			BigDecimal eRaverageReducedContributionRateForAllowanceInPHI,
			BigDecimal totalContributionRateForPensionersInsurance,
			BigDecimal eEtotalContributionRateForPI,
			BigDecimal eRtotalContributionRateForPI,
			BigDecimal totalContributionRateForUnemploymentInsurance,
			BigDecimal eEtotalContributionRateForUI,
			BigDecimal eRtotalContributionRateForUI,
			BigDecimal totalContributionRateForNursingInsurance,
			BigDecimal eEtotalContributionRateForNI,
			BigDecimal eRtotalContributionRateForNI,
			BigDecimal totalContributionRateForMinersPensionersInsurance,
			BigDecimal eEtotalContributionRateForMinersPI,
			BigDecimal eRtotalContributionRateForMinersPI,
			BigDecimal blanketContributionRateForHealthInsuranceConcerningLowIncomeEarners,
			BigDecimal eEblanketContributionRateForHIConcerningLowIncomeEarners,
			BigDecimal eRblanketContributionRateForHIConcerningLowIncomeEarners,
			BigDecimal blanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners,
			BigDecimal eEblanketContributionRateForPIConcerningLowIncomeEarners,
			BigDecimal eRblanketContributionRateForPIConcerningLowIncomeEarners,
			BigDecimal insignificantMaximumLimitForLowIncomeEarnersAmount,
			BigDecimal minimumCalculationBasisForLowIncomeEarnersAmount,
			BigDecimal factorForFormula,
			BigDecimal lowWageFrom,
			BigDecimal lowWageUntil,
			BigDecimal surchargeNI,
			BigDecimal eESurchargeNI,
			BigDecimal eRSurchargeNI,
			BigDecimal surchargeHI,
			BigDecimal eESurchargeHI,
			BigDecimal eRSurchargeHI,
			BigDecimal surchargeUI,
			BigDecimal eESurchargeUI,
			BigDecimal eRSurchargeUI,
			BigDecimal surchargePI,
			BigDecimal eESurchargePI,
			BigDecimal eRSurchargePI,
			BigDecimal percentInsolvencyAssessment,
			BigDecimal additionalDues,
			BigDecimal debtLimit,
			BigDecimal additionalDuesHI,
			BigDecimal additionalDuesKVDR,
			BigDecimal additionalDuesHIEE,
			BigDecimal additionalDuesHIER,
			BigDecimal factorForFormulaTransition,
			BigDecimal nursingInsuranceReduction,
			BigDecimal eEratePensionInsurance,
			BigDecimal lumpsumMinijob) {
		// One assignment per field, in declaration order. A new field needs a parameter, an
		// assignment here and a getter/setter pair.
		mAverageGeneralContributionRateForAllowanceInPHI = averageGeneralContributionRateForAllowanceInPHI;
		mEEaverageGeneralContributionRateForAllowanceInPHI = eEaverageGeneralContributionRateForAllowanceInPHI;
		mERaverageGeneralContributionRateForAllowanceInPHI = eRaverageGeneralContributionRateForAllowanceInPHI;
		mAverageReducedContributionRateForAllowanceInPHI = averageReducedContributionRateForAllowanceInPHI;
		mEEaverageReducedContributionRateForAllowanceInPHI = eEaverageReducedContributionRateForAllowanceInPHI;
		mERaverageReducedContributionRateForAllowanceInPHI = eRaverageReducedContributionRateForAllowanceInPHI;
		mTotalContributionRateForPensionersInsurance = totalContributionRateForPensionersInsurance;
		mEEtotalContributionRateForPI = eEtotalContributionRateForPI;
		mERtotalContributionRateForPI = eRtotalContributionRateForPI;
		mTotalContributionRateForUnemploymentInsurance = totalContributionRateForUnemploymentInsurance;
		mEEtotalContributionRateForUI = eEtotalContributionRateForUI;
		mERtotalContributionRateForUI = eRtotalContributionRateForUI;
		mTotalContributionRateForNursingInsurance = totalContributionRateForNursingInsurance;
		mEEtotalContributionRateForNI = eEtotalContributionRateForNI;
		mERtotalContributionRateForNI = eRtotalContributionRateForNI;
		mTotalContributionRateForMinersPensionersInsurance = totalContributionRateForMinersPensionersInsurance;
		mEEtotalContributionRateForMinersPI = eEtotalContributionRateForMinersPI;
		mERtotalContributionRateForMinersPI = eRtotalContributionRateForMinersPI;
		mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners = blanketContributionRateForHealthInsuranceConcerningLowIncomeEarners;
		mEEblanketContributionRateForHIConcerningLowIncomeEarners = eEblanketContributionRateForHIConcerningLowIncomeEarners;
		mERblanketContributionRateForHIConcerningLowIncomeEarners = eRblanketContributionRateForHIConcerningLowIncomeEarners;
		mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners = blanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners;
		mEEblanketContributionRateForPIConcerningLowIncomeEarners = eEblanketContributionRateForPIConcerningLowIncomeEarners;
		mERblanketContributionRateForPIConcerningLowIncomeEarners = eRblanketContributionRateForPIConcerningLowIncomeEarners;
		mInsignificantMaximumLimitForLowIncomeEarnersAmount = insignificantMaximumLimitForLowIncomeEarnersAmount;
		mMinimumCalculationBasisForLowIncomeEarnersAmount = minimumCalculationBasisForLowIncomeEarnersAmount;
		mFactorForFormula = factorForFormula;
		mLowWageFrom = lowWageFrom;
		mLowWageUntil = lowWageUntil;
		mSurchargeNI = surchargeNI;
		mEESurchargeNI = eESurchargeNI;
		mERSurchargeNI = eRSurchargeNI;
		mSurchargeHI = surchargeHI;
		mEESurchargeHI = eESurchargeHI;
		mERSurchargeHI = eRSurchargeHI;
		mSurchargeUI = surchargeUI;
		mEESurchargeUI = eESurchargeUI;
		mERSurchargeUI = eRSurchargeUI;
		mSurchargePI = surchargePI;
		mEESurchargePI = eESurchargePI;
		mERSurchargePI = eRSurchargePI;
		mPercentInsolvencyAssessment = percentInsolvencyAssessment;
		mAdditionalDues = additionalDues;
		mDebtLimit = debtLimit;
		mAdditionalDuesHI = additionalDuesHI;
		mAdditionalDuesKVDR = additionalDuesKVDR;
		mAdditionalDuesHIEE = additionalDuesHIEE;
		mAdditionalDuesHIER = additionalDuesHIER;
		mFactorForFormulaTransition = factorForFormulaTransition;
		mNursingInsuranceReduction = nursingInsuranceReduction;
		mEEratePensionInsurance = eEratePensionInsurance;
		mLumpsumMinijob = lumpsumMinijob;
	}

	/**
	 * Each getter returns the stored reference as is. It is null when the value was never given
	 * and, for shares, not yet derived.
	 */
	public BigDecimal getAverageGeneralContributionRateForAllowanceInPHI() {
		return mAverageGeneralContributionRateForAllowanceInPHI;
	}

	/**
	 * Setters replace the reference without checks or recalculation. Null is accepted and later
	 * treated as "not given".
	 */
	public void setAverageGeneralContributionRateForAllowanceInPHI(BigDecimal value) {
		mAverageGeneralContributionRateForAllowanceInPHI = value;
	}

	public BigDecimal getEEaverageGeneralContributionRateForAllowanceInPHI() {
		return mEEaverageGeneralContributionRateForAllowanceInPHI;
	}

	public void setEEaverageGeneralContributionRateForAllowanceInPHI(BigDecimal value) {
		mEEaverageGeneralContributionRateForAllowanceInPHI = value;
	}

	public BigDecimal getERaverageGeneralContributionRateForAllowanceInPHI() {
		return mERaverageGeneralContributionRateForAllowanceInPHI;
	}

	public void setERaverageGeneralContributionRateForAllowanceInPHI(BigDecimal value) {
		mERaverageGeneralContributionRateForAllowanceInPHI = value;
	}

	public BigDecimal getAverageReducedContributionRateForAllowanceInPHI() {
		return mAverageReducedContributionRateForAllowanceInPHI;
	}

	public void setAverageReducedContributionRateForAllowanceInPHI(BigDecimal value) {
		mAverageReducedContributionRateForAllowanceInPHI = value;
	}

	public BigDecimal getEEaverageReducedContributionRateForAllowanceInPHI() {
		return mEEaverageReducedContributionRateForAllowanceInPHI;
	}

	public void setEEaverageReducedContributionRateForAllowanceInPHI(BigDecimal value) {
		mEEaverageReducedContributionRateForAllowanceInPHI = value;
	}

	public BigDecimal getERaverageReducedContributionRateForAllowanceInPHI() {
		return mERaverageReducedContributionRateForAllowanceInPHI;
	}

	public void setERaverageReducedContributionRateForAllowanceInPHI(BigDecimal value) {
		mERaverageReducedContributionRateForAllowanceInPHI = value;
	}

	public BigDecimal getTotalContributionRateForPensionersInsurance() {
		return mTotalContributionRateForPensionersInsurance;
	}

	/**
	 * Changing a total after calculationOfRemainingFields has run does not update its shares. They
	 * are non-null, so a second call skips them. Set both shares to null first if they should
	 * follow the new total.
	 */
	public void setTotalContributionRateForPensionersInsurance(BigDecimal value) {
		mTotalContributionRateForPensionersInsurance = value;
	}

	public BigDecimal getEEtotalContributionRateForPI() {
		return mEEtotalContributionRateForPI;
	}

	/**
	 * If the EE share is set before calculationOfRemainingFields runs, ER becomes total minus that
	 * value, not half. For example, total 3.0 with EE 1.2 gives ER 1.8.
	 */
	public void setEEtotalContributionRateForPI(BigDecimal value) {
		mEEtotalContributionRateForPI = value;
	}

	public BigDecimal getERtotalContributionRateForPI() {
		return mERtotalContributionRateForPI;
	}

	public void setERtotalContributionRateForPI(BigDecimal value) {
		mERtotalContributionRateForPI = value;
	}

	public BigDecimal getTotalContributionRateForUnemploymentInsurance() {
		return mTotalContributionRateForUnemploymentInsurance;
	}

	public void setTotalContributionRateForUnemploymentInsurance(BigDecimal value) {
		mTotalContributionRateForUnemploymentInsurance = value;
	}

	public BigDecimal getEEtotalContributionRateForUI() {
		return mEEtotalContributionRateForUI;
	}

	public void setEEtotalContributionRateForUI(BigDecimal value) {
		mEEtotalContributionRateForUI = value;
	}

	public BigDecimal getERtotalContributionRateForUI() {
		return mERtotalContributionRateForUI;
	}

	public void setERtotalContributionRateForUI(BigDecimal value) {
		mERtotalContributionRateForUI = value;
	}

	public BigDecimal getTotalContributionRateForNursingInsurance() {
		return mTotalContributionRateForNursingInsurance;
	}

	public void setTotalContributionRateForNursingInsurance(BigDecimal value) {
		mTotalContributionRateForNursingInsurance = value;
	}

	public BigDecimal getEEtotalContributionRateForNI() {
		return mEEtotalContributionRateForNI;
	}

	public void setEEtotalContributionRateForNI(BigDecimal value) {
		mEEtotalContributionRateForNI = value;
	}

	public BigDecimal getERtotalContributionRateForNI() {
		return mERtotalContributionRateForNI;
	}

	public void setERtotalContributionRateForNI(BigDecimal value) {
		mERtotalContributionRateForNI = value;
	}

	public BigDecimal getTotalContributionRateForMinersPensionersInsurance() {
		return mTotalContributionRateForMinersPensionersInsurance;
	}

	public void setTotalContributionRateForMinersPensionersInsurance(BigDecimal value) {
		mTotalContributionRateForMinersPensionersInsurance = value;
	}

	public BigDecimal getEEtotalContributionRateForMinersPI() {
		return mEEtotalContributionRateForMinersPI;
	}

	public void setEEtotalContributionRateForMinersPI(BigDecimal value) {
		mEEtotalContributionRateForMinersPI = value;
	}

	public BigDecimal getERtotalContributionRateForMinersPI() {
		return mERtotalContributionRateForMinersPI;
	}

	public void setERtotalContributionRateForMinersPI(BigDecimal value) {
		mERtotalContributionRateForMinersPI = value;
	}

	public BigDecimal getBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners() {
		return mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners;
	}

	public void setBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners(BigDecimal value) {
		mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners = value;
	}

	public BigDecimal getEEblanketContributionRateForHIConcerningLowIncomeEarners() {
		return mEEblanketContributionRateForHIConcerningLowIncomeEarners;
	}

	public void setEEblanketContributionRateForHIConcerningLowIncomeEarners(BigDecimal value) {
		mEEblanketContributionRateForHIConcerningLowIncomeEarners = value;
	}

	public BigDecimal getERblanketContributionRateForHIConcerningLowIncomeEarners() {
		return mERblanketContributionRateForHIConcerningLowIncomeEarners;
	}

	public void setERblanketContributionRateForHIConcerningLowIncomeEarners(BigDecimal value) {
		mERblanketContributionRateForHIConcerningLowIncomeEarners = value;
	}

	public BigDecimal getBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners() {
		return mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners;
	}

	public void setBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners(BigDecimal value) {
		mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners = value;
	}

	public BigDecimal getEEblanketContributionRateForPIConcerningLowIncomeEarners() {
		return mEEblanketContributionRateForPIConcerningLowIncomeEarners;
	}

	public void setEEblanketContributionRateForPIConcerningLowIncomeEarners(BigDecimal value) {
		mEEblanketContributionRateForPIConcerningLowIncomeEarners = value;
	}

	public BigDecimal getERblanketContributionRateForPIConcerningLowIncomeEarners() {
		return mERblanketContributionRateForPIConcerningLowIncomeEarners;
	}

	public void setERblanketContributionRateForPIConcerningLowIncomeEarners(BigDecimal value) {
		mERblanketContributionRateForPIConcerningLowIncomeEarners = value;
	}

	public BigDecimal getInsignificantMaximumLimitForLowIncomeEarnersAmount() {
		return mInsignificantMaximumLimitForLowIncomeEarnersAmount;
	}

	public void setInsignificantMaximumLimitForLowIncomeEarnersAmount(BigDecimal value) {
		mInsignificantMaximumLimitForLowIncomeEarnersAmount = value;
	}

	public BigDecimal getMinimumCalculationBasisForLowIncomeEarnersAmount() {
		return mMinimumCalculationBasisForLowIncomeEarnersAmount;
	}

	public void setMinimumCalculationBasisForLowIncomeEarnersAmount(BigDecimal value) {
		mMinimumCalculationBasisForLowIncomeEarnersAmount = value;
	}

	public BigDecimal getFactorForFormula() {
		return mFactorForFormula;
	}

	public void setFactorForFormula(BigDecimal value) {
		mFactorForFormula = value;
	}

	public BigDecimal getLowWageFrom() {
		return mLowWageFrom;
	}

	public void setLowWageFrom(BigDecimal value) {
		mLowWageFrom = value;
	}

	public BigDecimal getLowWageUntil() {
		return mLowWageUntil;
	}

	public void setLowWageUntil(BigDecimal value) {
		mLowWageUntil = value;
	}

	public BigDecimal getSurchargeNI() {
		return mSurchargeNI;
	}

	/**
	 * Surcharge setters follow the same rule as the rate setters. A later call to
	 * calculationOfRemainingFields fills only the shares that are still null.
	 */
	public void setSurchargeNI(BigDecimal value) {
		mSurchargeNI = value;
	}

	public BigDecimal getEESurchargeNI() {
		return mEESurchargeNI;
	}

	public void setEESurchargeNI(BigDecimal value) {
		mEESurchargeNI = value;
	}

	public BigDecimal getERSurchargeNI() {
		return mERSurchargeNI;
	}

	public void setERSurchargeNI(BigDecimal value) {
		mERSurchargeNI = value;
	}

	public BigDecimal getSurchargeHI() {
		return mSurchargeHI;
	}

	public void setSurchargeHI(BigDecimal value) {
		mSurchargeHI = value;
	}

	public BigDecimal getEESurchargeHI() {
		return mEESurchargeHI;
	}

	public void setEESurchargeHI(BigDecimal value) {
		mEESurchargeHI = value;
	}

	public BigDecimal getERSurchargeHI() {
		return mERSurchargeHI;
	}

	public void setERSurchargeHI(BigDecimal value) {
		mERSurchargeHI = value;
	}

	public BigDecimal getSurchargeUI() {
		return mSurchargeUI;
	}

	public void setSurchargeUI(BigDecimal value) {
		mSurchargeUI = value;
	}

	public BigDecimal getEESurchargeUI() {
		return mEESurchargeUI;
	}

	public void setEESurchargeUI(BigDecimal value) {
		mEESurchargeUI = value;
	}

	public BigDecimal getERSurchargeUI() {
		return mERSurchargeUI;
	}

	public void setERSurchargeUI(BigDecimal value) {
		mERSurchargeUI = value;
	}

	public BigDecimal getSurchargePI() {
		return mSurchargePI;
	}

	public void setSurchargePI(BigDecimal value) {
		mSurchargePI = value;
	}

	public BigDecimal getEESurchargePI() {
		return mEESurchargePI;
	}

	public void setEESurchargePI(BigDecimal value) {
		mEESurchargePI = value;
	}

	public BigDecimal getERSurchargePI() {
		return mERSurchargePI;
	}

	public void setERSurchargePI(BigDecimal value) {
		mERSurchargePI = value;
	}

	/**
	 * Stored exactly as passed. Nothing in this class scales, rounds or validates it.
	 */
	public BigDecimal getPercentInsolvencyAssessment() {
		return mPercentInsolvencyAssessment;
	}

	public void setPercentInsolvencyAssessment(BigDecimal value) {
		mPercentInsolvencyAssessment = value;
	}

	public BigDecimal getAdditionalDues() {
		return mAdditionalDues;
	}

	public void setAdditionalDues(BigDecimal value) {
		mAdditionalDues = value;
	}

	public BigDecimal getDebtLimit() {
		return mDebtLimit;
	}

	public void setDebtLimit(BigDecimal value) {
		mDebtLimit = value;
	}

	public BigDecimal getAdditionalDuesHI() {
		return mAdditionalDuesHI;
	}

	public void setAdditionalDuesHI(BigDecimal value) {
		mAdditionalDuesHI = value;
	}

	public BigDecimal getAdditionalDuesKVDR() {
		return mAdditionalDuesKVDR;
	}

	public void setAdditionalDuesKVDR(BigDecimal value) {
		mAdditionalDuesKVDR = value;
	}

	public BigDecimal getAdditionalDuesHIEE() {
		return mAdditionalDuesHIEE;
	}

	/**
	 * Independent of mAdditionalDuesHI. No method here derives it or compares it with the total.
	 */
	public void setAdditionalDuesHIEE(BigDecimal value) {
		mAdditionalDuesHIEE = value;
	}

	public BigDecimal getAdditionalDuesHIER() {
		return mAdditionalDuesHIER;
	}

	public void setAdditionalDuesHIER(BigDecimal value) {
		mAdditionalDuesHIER = value;
	}

	public BigDecimal getFactorForFormulaTransition() {
		return mFactorForFormulaTransition;
	}

	public void setFactorForFormulaTransition(BigDecimal value) {
		mFactorForFormulaTransition = value;
	}

	public BigDecimal getNursingInsuranceReduction() {
		return mNursingInsuranceReduction;
	}

	public void setNursingInsuranceReduction(BigDecimal value) {
		mNursingInsuranceReduction = value;
	}

	public BigDecimal getEEratePensionInsurance() {
		return mEEratePensionInsurance;
	}

	public void setEEratePensionInsurance(BigDecimal value) {
		mEEratePensionInsurance = value;
	}

	/**
	 * Last stored value. Like every field from mPercentInsolvencyAssessment on, it is never
	 * derived.
	 */
	public BigDecimal getLumpsumMinijob() {
		return mLumpsumMinijob;
	}

	/**
	 * Plain assignment, so null is accepted and is returned by the getter.
	 */
	public void setLumpsumMinijob(BigDecimal value) {
		mLumpsumMinijob = value;
	}

	/** the employee and employer shares not given are half of the total rate each */
	public void calculationOfRemainingFields() {
		// EE must be derived before ER because the ER block subtracts EE. If the two blocks were
		// swapped, a null EE would make the subtraction throw NullPointerException. With a null
		// total, both shares are left as they are.
		if (mAverageGeneralContributionRateForAllowanceInPHI != null && mEEaverageGeneralContributionRateForAllowanceInPHI == null) {
			// Halved to scale 4 with HALF_UP. For 18.6 this gives 9.3000. For 3.0005 the exact
			// half 1.50025 rounds up to 1.5003.
			mEEaverageGeneralContributionRateForAllowanceInPHI = mAverageGeneralContributionRateForAllowanceInPHI.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mAverageGeneralContributionRateForAllowanceInPHI != null && mERaverageGeneralContributionRateForAllowanceInPHI == null) {
			// ER is the remainder, so EE plus ER always equals the total exactly. For 3.0005 that
			// is 3.0005 - 1.5003 = 1.5002. The result's scale is the larger of the total's and 4.
			mERaverageGeneralContributionRateForAllowanceInPHI = mAverageGeneralContributionRateForAllowanceInPHI.subtract(mEEaverageGeneralContributionRateForAllowanceInPHI);
		}
		// Same split for the reduced rate, from its own total only.
		if (mAverageReducedContributionRateForAllowanceInPHI != null && mEEaverageReducedContributionRateForAllowanceInPHI == null) {
			mEEaverageReducedContributionRateForAllowanceInPHI = mAverageReducedContributionRateForAllowanceInPHI.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mAverageReducedContributionRateForAllowanceInPHI != null && mERaverageReducedContributionRateForAllowanceInPHI == null) {
			mERaverageReducedContributionRateForAllowanceInPHI = mAverageReducedContributionRateForAllowanceInPHI.subtract(mEEaverageReducedContributionRateForAllowanceInPHI);
		}
		// Pensioners' total split the same way. An explicit EE share here leaves ER as total minus
		// that share.
		if (mTotalContributionRateForPensionersInsurance != null && mEEtotalContributionRateForPI == null) {
			mEEtotalContributionRateForPI = mTotalContributionRateForPensionersInsurance.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mTotalContributionRateForPensionersInsurance != null && mERtotalContributionRateForPI == null) {
			mERtotalContributionRateForPI = mTotalContributionRateForPensionersInsurance.subtract(mEEtotalContributionRateForPI);
		}
		// Unemployment total. Halving to scale 4 means a total such as 2.6 yields 1.3000 for both
		// shares.
		if (mTotalContributionRateForUnemploymentInsurance != null && mEEtotalContributionRateForUI == null) {
			mEEtotalContributionRateForUI = mTotalContributionRateForUnemploymentInsurance.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mTotalContributionRateForUnemploymentInsurance != null && mERtotalContributionRateForUI == null) {
			mERtotalContributionRateForUI = mTotalContributionRateForUnemploymentInsurance.subtract(mEEtotalContributionRateForUI);
		}
		// Nursing total split. A share given as zero is non-null and so stays zero, and the other
		// share becomes the full total.
		if (mTotalContributionRateForNursingInsurance != null && mEEtotalContributionRateForNI == null) {
			mEEtotalContributionRateForNI = mTotalContributionRateForNursingInsurance.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mTotalContributionRateForNursingInsurance != null && mERtotalContributionRateForNI == null) {
			mERtotalContributionRateForNI = mTotalContributionRateForNursingInsurance.subtract(mEEtotalContributionRateForNI);
		}
		// Miners' total split by the same halving and remainder rule.
		if (mTotalContributionRateForMinersPensionersInsurance != null && mEEtotalContributionRateForMinersPI == null) {
			mEEtotalContributionRateForMinersPI = mTotalContributionRateForMinersPensionersInsurance.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mTotalContributionRateForMinersPensionersInsurance != null && mERtotalContributionRateForMinersPI == null) {
			mERtotalContributionRateForMinersPI = mTotalContributionRateForMinersPensionersInsurance.subtract(mEEtotalContributionRateForMinersPI);
		}
		// Blanket low-income rates are halved the same way. HALF_UP only rounds when the total has
		// more than three decimals, since halving adds at most one digit.
		if (mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners != null && mEEblanketContributionRateForHIConcerningLowIncomeEarners == null) {
			mEEblanketContributionRateForHIConcerningLowIncomeEarners = mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners != null && mERblanketContributionRateForHIConcerningLowIncomeEarners == null) {
			mERblanketContributionRateForHIConcerningLowIncomeEarners = mBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners.subtract(mEEblanketContributionRateForHIConcerningLowIncomeEarners);
		}
		if (mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners != null && mEEblanketContributionRateForPIConcerningLowIncomeEarners == null) {
			mEEblanketContributionRateForPIConcerningLowIncomeEarners = mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners != null && mERblanketContributionRateForPIConcerningLowIncomeEarners == null) {
			mERblanketContributionRateForPIConcerningLowIncomeEarners = mBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners.subtract(mEEblanketContributionRateForPIConcerningLowIncomeEarners);
		}
		// The four surcharge groups repeat the pattern. Calling the method again changes nothing
		// once every share is non-null.
		if (mSurchargeNI != null && mEESurchargeNI == null) {
			mEESurchargeNI = mSurchargeNI.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mSurchargeNI != null && mERSurchargeNI == null) {
			mERSurchargeNI = mSurchargeNI.subtract(mEESurchargeNI);
		}
		if (mSurchargeHI != null && mEESurchargeHI == null) {
			mEESurchargeHI = mSurchargeHI.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mSurchargeHI != null && mERSurchargeHI == null) {
			mERSurchargeHI = mSurchargeHI.subtract(mEESurchargeHI);
		}
		if (mSurchargeUI != null && mEESurchargeUI == null) {
			mEESurchargeUI = mSurchargeUI.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mSurchargeUI != null && mERSurchargeUI == null) {
			mERSurchargeUI = mSurchargeUI.subtract(mEESurchargeUI);
		}
		if (mSurchargePI != null && mEESurchargePI == null) {
			mEESurchargePI = mSurchargePI.divide(TWO, 4, RoundingMode.HALF_UP);
		}
		if (mSurchargePI != null && mERSurchargePI == null) {
			// Last of the twelve groups. Every field outside these triples keeps its value after
			// the method returns.
			mERSurchargePI = mSurchargePI.subtract(mEESurchargePI);
		}
	}

	/**
	 * Divisor for all twelve EE splits. Static, so it is set when the class loads, before any
	 * instance method can use it.
	 */
	private static final BigDecimal TWO = BigDecimal.valueOf(2);
}
