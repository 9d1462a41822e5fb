/*
 * Holds thirteen nullable BigDecimal amounts for one period: basic amounts, maximum assessable
 * earnings, calculation bases and earnings limits. They are filled through a positional
 * constructor or setters and returned unchanged. Nothing here derives, rounds or cross-checks the
 * values. copy() clones the object for another period; the copy shares the immutable BigDecimal
 * values, but either object's setters replace them independently.
 */
package com.dravodor.personnel.domain.global.socialinsurance.lawarea;

import java.math.BigDecimal;

/** Values of the social insurance master data for one period (part of SocialInsuranceTP). */
public class SocialInsuranceLawArea implements Cloneable {

	/**
	 * Some fields cover health and nursing together, others pensioners and unemployment together.
	 * Each is a single stored value with no split.
	 */
	private BigDecimal mBasicAmountForHealthAndNursingInsurance;
	private BigDecimal mBasicAmountForPensionersAndUnemploymentInsurance;
	private BigDecimal mMaximumAssessableEarningsForHealthAndNursingInsurance;
	private BigDecimal mMaximumAssessableEarningsForPensionersAndUnemploymentInsurance;
	private BigDecimal mMaximumAssessableEarningsForMinersPensionersInsurance;
	private BigDecimal mMinimumCalculationBasisForContributionOfHealthAndNursingInsurance;
	private BigDecimal mMinimumCalculationBasisForContributionOfPensionersInsurance;
	/**
	 * The regular calculation bases. They sit beside the minimum bases above, but no code compares
	 * the two.
	 */
	private BigDecimal mCalculationBasisForContributionOfHealthAndNursingInsurance;
	private BigDecimal mCalculationBasisForContributionOfPensionersAndUnemploymentInsurance;
	/**
	 * A separate unemployment basis, next to the combined pensioners and unemployment one above.
	 * The two are set independently and nothing keeps them in line.
	 */
	private BigDecimal mCalculationBasisForContributionOfUnemploymentInsurance;
	private BigDecimal mGeneralMarginalValueOfLowIncomeEarners;
	private BigDecimal mMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome;
	private BigDecimal mAnnualEarningsLimitHI;

	/**
	 * Leaves all thirteen fields null until the setters are called.
	 */
	public SocialInsuranceLawArea() {
	}

	/** a copy with its own values, for a new period */
	public SocialInsuranceLawArea copy() {
		// Object.clone throws CloneNotSupportedException only for classes without Cloneable, so
		// the catch just turns the checked exception into an unchecked one.
		try {
			// A shallow field copy. BigDecimal is immutable and setters swap references, so later
			// changes to one object do not reach the other.
			return (SocialInsuranceLawArea) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Thirteen positional BigDecimal parameters in field declaration order. Swapped arguments
	 * compile, so callers must keep the order. Null is accepted for any of them.
	 */
	public SocialInsuranceLawArea(BigDecimal basicAmountForHealthAndNursingInsurance,
			BigDecimal basicAmountForPensionersAndUnemploymentInsurance,
			BigDecimal maximumAssessableEarningsForHealthAndNursingInsurance,
			BigDecimal maximumAssessableEarningsForPensionersAndUnemploymentInsurance,
			BigDecimal maximumAssessableEarningsForMinersPensionersInsurance,
			BigDecimal minimumCalculationBasisForContributionOfHealthAndNursingInsurance,
			BigDecimal minimumCalculationBasisForContributionOfPensionersInsurance,
			BigDecimal calculationBasisForContributionOfHealthAndNursingInsurance,
			BigDecimal calculationBasisForContributionOfPensionersAndUnemploymentInsurance,
			BigDecimal calculationBasisForContributionOfUnemploymentInsurance,
			BigDecimal generalMarginalValueOfLowIncomeEarners,
			BigDecimal minimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome,
			BigDecimal annualEarningsLimitHI) {
		mBasicAmountForHealthAndNursingInsurance = basicAmountForHealthAndNursingInsurance;
		mBasicAmountForPensionersAndUnemploymentInsurance = basicAmountForPensionersAndUnemploymentInsurance;
		mMaximumAssessableEarningsForHealthAndNursingInsurance = maximumAssessableEarningsForHealthAndNursingInsurance;
		mMaximumAssessableEarningsForPensionersAndUnemploymentInsurance = maximumAssessableEarningsForPensionersAndUnemploymentInsurance;
		mMaximumAssessableEarningsForMinersPensionersInsurance = maximumAssessableEarningsForMinersPensionersInsurance;
		mMinimumCalculationBasisForContributionOfHealthAndNursingInsurance = minimumCalculationBasisForContributionOfHealthAndNursingInsurance;
		mMinimumCalculationBasisForContributionOfPensionersInsurance = minimumCalculationBasisForContributionOfPensionersInsurance;
		mCalculationBasisForContributionOfHealthAndNursingInsurance = calculationBasisForContributionOfHealthAndNursingInsurance;
		mCalculationBasisForContributionOfPensionersAndUnemploymentInsurance = calculationBasisForContributionOfPensionersAndUnemploymentInsurance;
		mCalculationBasisForContributionOfUnemploymentInsurance = calculationBasisForContributionOfUnemploymentInsurance;
		mGeneralMarginalValueOfLowIncomeEarners = generalMarginalValueOfLowIncomeEarners;
		mMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome = minimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome;
		mAnnualEarningsLimitHI = annualEarningsLimitHI;
	}

	/**
	 * Getters return the stored reference, which is null if the value was never given.
	 */
	public BigDecimal getBasicAmountForHealthAndNursingInsurance() {
		return mBasicAmountForHealthAndNursingInsurance;
	}

	/**
	 * Setters assign without validation, so null or negative values are stored as passed.
	 */
	public void setBasicAmountForHealthAndNursingInsurance(BigDecimal value) {
		mBasicAmountForHealthAndNursingInsurance = value;
	}

	public BigDecimal getBasicAmountForPensionersAndUnemploymentInsurance() {
		return mBasicAmountForPensionersAndUnemploymentInsurance;
	}

	public void setBasicAmountForPensionersAndUnemploymentInsurance(BigDecimal value) {
		mBasicAmountForPensionersAndUnemploymentInsurance = value;
	}

	public BigDecimal getMaximumAssessableEarningsForHealthAndNursingInsurance() {
		return mMaximumAssessableEarningsForHealthAndNursingInsurance;
	}

	public void setMaximumAssessableEarningsForHealthAndNursingInsurance(BigDecimal value) {
		mMaximumAssessableEarningsForHealthAndNursingInsurance = value;
	}

	public BigDecimal getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance() {
		return mMaximumAssessableEarningsForPensionersAndUnemploymentInsurance;
	}

	public void setMaximumAssessableEarningsForPensionersAndUnemploymentInsurance(BigDecimal value) {
		mMaximumAssessableEarningsForPensionersAndUnemploymentInsurance = value;
	}

	public BigDecimal getMaximumAssessableEarningsForMinersPensionersInsurance() {
		return mMaximumAssessableEarningsForMinersPensionersInsurance;
	}

	public void setMaximumAssessableEarningsForMinersPensionersInsurance(BigDecimal value) {
		mMaximumAssessableEarningsForMinersPensionersInsurance = value;
	}

	public BigDecimal getMinimumCalculationBasisForContributionOfHealthAndNursingInsurance() {
		return mMinimumCalculationBasisForContributionOfHealthAndNursingInsurance;
	}

	public void setMinimumCalculationBasisForContributionOfHealthAndNursingInsurance(BigDecimal value) {
		mMinimumCalculationBasisForContributionOfHealthAndNursingInsurance = value;
	}

	public BigDecimal getMinimumCalculationBasisForContributionOfPensionersInsurance() {
		return mMinimumCalculationBasisForContributionOfPensionersInsurance;
	}

	public void setMinimumCalculationBasisForContributionOfPensionersInsurance(BigDecimal value) {
		mMinimumCalculationBasisForContributionOfPensionersInsurance = value;
	}

	public BigDecimal getCalculationBasisForContributionOfHealthAndNursingInsurance() {
		return mCalculationBasisForContributionOfHealthAndNursingInsurance;
	}

	public void setCalculationBasisForContributionOfHealthAndNursingInsurance(BigDecimal value) {
		mCalculationBasisForContributionOfHealthAndNursingInsurance = value;
	}

	public BigDecimal getCalculationBasisForContributionOfPensionersAndUnemploymentInsurance() {
		return mCalculationBasisForContributionOfPensionersAndUnemploymentInsurance;
	}

	public void setCalculationBasisForContributionOfPensionersAndUnemploymentInsurance(BigDecimal value) {
		mCalculationBasisForContributionOfPensionersAndUnemploymentInsurance = value;
	}

	public BigDecimal getCalculationBasisForContributionOfUnemploymentInsurance() {
		return mCalculationBasisForContributionOfUnemploymentInsurance;
	}

	public void setCalculationBasisForContributionOfUnemploymentInsurance(BigDecimal value) {
		mCalculationBasisForContributionOfUnemploymentInsurance = value;
	}

	public BigDecimal getGeneralMarginalValueOfLowIncomeEarners() {
		return mGeneralMarginalValueOfLowIncomeEarners;
	}

	public void setGeneralMarginalValueOfLowIncomeEarners(BigDecimal value) {
		mGeneralMarginalValueOfLowIncomeEarners = value;
	}

	public BigDecimal getMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome() {
		return mMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome;
	}

	public void setMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome(BigDecimal value) {
		mMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome = value;
	}

	/**
	 * Last field. Like the others, it is returned exactly as stored.
	 */
	public BigDecimal getAnnualEarningsLimitHI() {
		return mAnnualEarningsLimitHI;
	}

	public void setAnnualEarningsLimitHI(BigDecimal value) {
		mAnnualEarningsLimitHI = value;
	}
}
