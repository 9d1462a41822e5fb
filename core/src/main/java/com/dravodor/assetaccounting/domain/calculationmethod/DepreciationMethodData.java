/*
 * Adds the parameters of a depreciation method to CalcMethod: type, changeover rule and
 * thresholds, how the first year is spread, the coefficients of the first, next and
 * post-capitalisation years, the percentage, the useful life in months and years, and a next
 * method to change over to. The enums are stored as ints and converted in the accessors. The next
 * method is kept as an object id and resolved when read. CalcMethod.create builds this kind
 * through the read-only constructor, and CalcMethod.getInitialDepreciationPercentage takes the
 * percentage from it when it is set.
 */
package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.assetaccounting.calculationmethod.ChangeoverEnum;
import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;
import com.dravodor.assetaccounting.calculationmethod.DistributionFirstYearEnum;
import com.dravodor.assetaccounting.domain.AssetRefs;
import java.math.BigDecimal;

public class DepreciationMethodData extends CalcMethod {

	private int mDepreciationType;
	private int mFirstCoefficient;
	private int mChangeover;
	private int mDistributionFirstYear;
	private int mNextCoefficient;
	/**
	 * Only the id of the next method is kept; getNextDepreciationMethod resolves it on each call.
	 */
	private String mOidNextDepreciationMethod;
	private BigDecimal mPercentChangeover;
	/**
	 * CalcMethod.getInitialDepreciationPercentage uses this when it is neither null nor zero, and
	 * falls back to the straight-line value otherwise.
	 */
	private BigDecimal mPercentage;
	private int mPeriodInMonth;
	/**
	 * Kept apart from the months; no code shown here derives one from the other.
	 */
	private int mPeriodInYears;
	private int mPostCapCoefficient;
	private BigDecimal mRestValueChangeover;

	public DepreciationMethodData() {
		super();
	}

	public DepreciationMethodData(String objectid) {
		super(objectid);
	}

	/**
	 * Used by CalcMethod.create for rows saved as this kind.
	 */
	public DepreciationMethodData(boolean readOnly) {
		super(readOnly);
	}

	public DepreciationTypeEnum getDepreciationType() {
		requireLoaded();
		return DepreciationTypeEnum.from_int(mDepreciationType);
	}

	public void setDepreciationType(DepreciationTypeEnum value) {
		requireLoaded();
		// A null type throws NullPointerException, as do null values in the other enum setters,
		// because value() is called on them.
		mDepreciationType = value.value();
	}

	/** when the method changes over to its next method */
	public ChangeoverEnum getChangeover() {
		requireLoaded();
		return ChangeoverEnum.from_int(mChangeover);
	}

	public void setChangeover(ChangeoverEnum value) {
		requireLoaded();
		mChangeover = value.value();
	}

	/** how the first year's depreciation is spread over its months */
	public DistributionFirstYearEnum getDistributionFirstYear() {
		requireLoaded();
		return DistributionFirstYearEnum.from_int(mDistributionFirstYear);
	}

	public void setDistributionFirstYear(DistributionFirstYearEnum value) {
		requireLoaded();
		mDistributionFirstYear = value.value();
	}

	/** the coefficient of the first year of the CZ degressive method */
	public int getFirstCoefficient() {
		requireLoaded();
		return mFirstCoefficient;
	}

	public void setFirstCoefficient(int value) {
		requireLoaded();
		mFirstCoefficient = value;
	}

	public int getNextCoefficient() {
		requireLoaded();
		return mNextCoefficient;
	}

	public void setNextCoefficient(int value) {
		requireLoaded();
		mNextCoefficient = value;
	}

	public DepreciationMethodData getNextDepreciationMethod() {
		requireLoaded();
		return AssetRefs.byOid(DepreciationMethodData.class, mOidNextDepreciationMethod);
	}

	public void setNextDepreciationMethod(DepreciationMethodData value) {
		requireLoaded();
		// Passing null clears the next method by storing a null id.
		mOidNextDepreciationMethod = value == null ? null : value.getObjectid();
	}

	public BigDecimal getPercentChangeover() {
		requireLoaded();
		return mPercentChangeover;
	}

	public void setPercentChangeover(BigDecimal value) {
		requireLoaded();
		mPercentChangeover = value;
	}

	public BigDecimal getPercentage() {
		requireLoaded();
		return mPercentage;
	}

	public void setPercentage(BigDecimal value) {
		requireLoaded();
		mPercentage = value;
	}

	public int getPeriodInMonth() {
		requireLoaded();
		return mPeriodInMonth;
	}

	public void setPeriodInMonth(int value) {
		requireLoaded();
		mPeriodInMonth = value;
	}

	public int getPeriodInYears() {
		requireLoaded();
		return mPeriodInYears;
	}

	public void setPeriodInYears(int value) {
		requireLoaded();
		mPeriodInYears = value;
	}

	public int getPostCapCoefficient() {
		requireLoaded();
		return mPostCapCoefficient;
	}

	public void setPostCapCoefficient(int value) {
		requireLoaded();
		mPostCapCoefficient = value;
	}

	public BigDecimal getRestValueChangeover() {
		requireLoaded();
		return mRestValueChangeover;
	}

	public void setRestValueChangeover(BigDecimal value) {
		requireLoaded();
		mRestValueChangeover = value;
	}

}
