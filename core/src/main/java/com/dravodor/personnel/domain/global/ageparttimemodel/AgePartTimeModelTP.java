/*
 * Holds one time period of an age part-time model: percentages, amounts, the contract type and
 * several switches, each read through a getter that calls requireLoaded first. Package-private
 * setters write single fields. createNew copies the dates and every field into a new writable
 * period, and checkAttributes runs only the inherited date checks.
 */
package com.dravodor.personnel.domain.global.ageparttimemodel;

import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class AgePartTimeModelTP extends PersonnelTimedPersistenceObject {
	private BigDecimal mLimitedDuesInPercent;
	private boolean mERPIIncreaseInAbsentTime;
	private boolean mPapIGMetall;
	/**
	 * ContractEnum value; its two constants map to the numbers 0 and 1 by ordinal.
	 */
	private ContractEnum mTypeOfContract;
	private BigDecimal mGuaranteedMinimumNetWage;
	private BigDecimal mMinimumIncrease;
	private BigDecimal mIncreasePensionInsurance;
	private boolean mOnlyAgePartTimeGrossWage;
	private boolean mLimitationOfDues;
	private boolean mPIincreaseByPayScale;

	public boolean isLimitationOfDues() {
		requireLoaded();
		return mLimitationOfDues;
	}

	public BigDecimal getLimitedDuesInPercent() {
		requireLoaded();
		return mLimitedDuesInPercent;
	}

	public boolean getERPIIncreaseInAbsentTime() {
		requireLoaded();
		return mERPIIncreaseInAbsentTime;
	}

	public boolean getPapIGMetall() {
		requireLoaded();
		return mPapIGMetall;
	}

	public ContractEnum getTypeOfContract() {
		requireLoaded();
		return mTypeOfContract;
	}

	public BigDecimal getGuaranteedMinimumNetWage() {
		requireLoaded();
		return mGuaranteedMinimumNetWage;
	}

	public BigDecimal getMinimumIncrease() {
		requireLoaded();
		return mMinimumIncrease;
	}

	public BigDecimal getIncreasePensionInsurance() {
		requireLoaded();
		return mIncreasePensionInsurance;
	}

	public boolean isOnlyAgePartTimeGrossWage() {
		requireLoaded();
		return mOnlyAgePartTimeGrossWage;
	}

	public boolean getPIincreaseByPayScale() {
		requireLoaded();
		return mPIincreaseByPayScale;
	}

	public AgePartTimeModelTP() {
		super(1);
	}

	protected AgePartTimeModelTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected AgePartTimeModelTP createNew() {
		// Passing false gives a writable copy; the copied BigDecimal and enum values are
		// immutable, so sharing them between the two periods is harmless.
		AgePartTimeModelTP copy = new AgePartTimeModelTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mLimitationOfDues = mLimitationOfDues;
		copy.mPIincreaseByPayScale = mPIincreaseByPayScale;
		copy.mLimitedDuesInPercent = mLimitedDuesInPercent;
		copy.mERPIIncreaseInAbsentTime = mERPIIncreaseInAbsentTime;
		copy.mPapIGMetall = mPapIGMetall;
		copy.mTypeOfContract = mTypeOfContract;
		copy.mGuaranteedMinimumNetWage = mGuaranteedMinimumNetWage;
		copy.mMinimumIncrease = mMinimumIncrease;
		copy.mIncreasePensionInsurance = mIncreasePensionInsurance;
		copy.mOnlyAgePartTimeGrossWage = mOnlyAgePartTimeGrossWage;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date range checks run; amounts and percentages are accepted as they are, null
		// included.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// A period uses its own domain key as its root key.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Age Part Time Model TP";
	}

	void setLimitedDuesInPercent(BigDecimal value) {
		mLimitedDuesInPercent = value;
	}

	void setERPIIncreaseInAbsentTime(boolean value) {
		mERPIIncreaseInAbsentTime = value;
	}

	void setPapIGMetall(boolean value) {
		mPapIGMetall = value;
	}

	void setTypeOfContract(ContractEnum value) {
		mTypeOfContract = value;
	}

	void setGuaranteedMinimumNetWage(BigDecimal value) {
		mGuaranteedMinimumNetWage = value;
	}

	void setMinimumIncrease(BigDecimal value) {
		mMinimumIncrease = value;
	}

	void setIncreasePensionInsurance(BigDecimal value) {
		mIncreasePensionInsurance = value;
	}

	void setOnlyAgePartTimeGrossWage(boolean value) {
		mOnlyAgePartTimeGrossWage = value;
	}

}
