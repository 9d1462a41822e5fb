/*
 * One timed period of an absent-time entry: its attributes, a back reference to the entry, and the
 * effective and valid bounds of the base class. The persistence manager fills read-only instances
 * through setData, and getters call requireLoaded before answering. createNew produces a writable
 * copy with the same bounds and attributes. Validation is limited to the date check of the base
 * class.
 */
package com.dravodor.personnel.domain.absenttime;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.typeofvalue.ValueType;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class AbsentTimeTP extends PersonnelTimedPersistenceObject {
	/**
	 * Back reference to the owning entry; the persistence manager sets it to the object whose
	 * history holds this period.
	 */
	private AbsentTime mAbsentTime;
	private boolean mHalfLeaveDayAllowed;
	private ValueType mValueType;
	private CutOfSocialInsuranceDaysEnum mCutOfSocialInsuranceDays;
	private CutOfTaxacationDaysEnum mCutOfTaxacationDays;
	private boolean mCalculationOfPartTimeWork;
	private NumberOfUEnum mNumberOfU;
	private boolean mDeliminationOfMonth;
	private TypeOfDeliveryEnum mTypeOfDelivery;
	private String mShortDescription;
	private boolean mCutByPartTimePayPeriod;
	private boolean mForAggregationOnly;
	private boolean mIsHoliday;

	public AbsentTime getAbsentTime() {
		requireLoaded();
		return mAbsentTime;
	}

	public boolean getHalfLeaveDayAllowed() {
		requireLoaded();
		return mHalfLeaveDayAllowed;
	}

	public ValueType getValueType() {
		requireLoaded();
		return mValueType;
	}

	public CutOfSocialInsuranceDaysEnum getCutOfSocialInsuranceDays() {
		requireLoaded();
		return mCutOfSocialInsuranceDays;
	}

	public CutOfTaxacationDaysEnum getCutOfTaxacationDays() {
		requireLoaded();
		return mCutOfTaxacationDays;
	}

	public boolean getCalculationOfPartTimeWork() {
		requireLoaded();
		return mCalculationOfPartTimeWork;
	}

	public NumberOfUEnum getNumberOfU() {
		requireLoaded();
		return mNumberOfU;
	}

	public boolean getDeliminationOfMonth() {
		requireLoaded();
		return mDeliminationOfMonth;
	}

	public TypeOfDeliveryEnum getTypeOfDelivery() {
		requireLoaded();
		return mTypeOfDelivery;
	}

	public String getShortDescription() {
		requireLoaded();
		return mShortDescription;
	}

	public boolean getCutByPartTimePayPeriod() {
		requireLoaded();
		return mCutByPartTimePayPeriod;
	}

	/** true: the absence is only counted (aggregated), no amounts are paid for it */
	public boolean getForAggregationOnly() {
		requireLoaded();
		return mForAggregationOnly;
	}

	/**
	 * Only this flag and the holiday flag have public setters; all other attributes change only
	 * through setData.
	 */
	public void setForAggregationOnly(boolean value) {
		mForAggregationOnly = value;
	}

	/** true: the absence is holiday (leave) */
	public boolean getIsHoliday() {
		requireLoaded();
		return mIsHoliday;
	}

	public void setIsHoliday(boolean value) {
		mIsHoliday = value;
	}

	public AbsentTimeTP() {
		super(1);
	}

	/**
	 * The persistence manager passes true when reading; createNew passes false.
	 */
	protected AbsentTimeTP(boolean readOnly) {
		super(1, readOnly);
	}

	/**
	 * Package-private; overwrites every attribute at once, with values already converted from the
	 * stored row by the persistence manager.
	 */
	void setData(AbsentTime absentTime, ValueType valueType, String shortDescription, boolean halfLeaveDayAllowed,
			CutOfSocialInsuranceDaysEnum cutOfSocialInsuranceDays, CutOfTaxacationDaysEnum cutOfTaxacationDays,
			boolean calculationOfPartTimeWork, NumberOfUEnum numberOfU, boolean deliminationOfMonth, TypeOfDeliveryEnum typeOfDelivery,
			boolean cutByPartTimePayPeriod, boolean forAggregationOnly, boolean isHoliday) {
		mAbsentTime = absentTime;
		mValueType = valueType;
		mShortDescription = shortDescription;
		mHalfLeaveDayAllowed = halfLeaveDayAllowed;
		mCutOfSocialInsuranceDays = cutOfSocialInsuranceDays;
		mCutOfTaxacationDays = cutOfTaxacationDays;
		mCalculationOfPartTimeWork = calculationOfPartTimeWork;
		mNumberOfU = numberOfU;
		mDeliminationOfMonth = deliminationOfMonth;
		mTypeOfDelivery = typeOfDelivery;
		mCutByPartTimePayPeriod = cutByPartTimePayPeriod;
		mForAggregationOnly = forAggregationOnly;
		mIsHoliday = isHoliday;
	}

	@Override
	protected AbsentTimeTP createNew() {
		// The copy is writable even when this period is read-only. Object id, version, last user
		// and timestamp are not set here, and the owning entry and value type are shared, not
		// duplicated.
		AbsentTimeTP copy = new AbsentTimeTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAbsentTime = mAbsentTime;
		copy.mHalfLeaveDayAllowed = mHalfLeaveDayAllowed;
		copy.mValueType = mValueType;
		copy.mCutOfSocialInsuranceDays = mCutOfSocialInsuranceDays;
		copy.mCutOfTaxacationDays = mCutOfTaxacationDays;
		copy.mCalculationOfPartTimeWork = mCalculationOfPartTimeWork;
		copy.mNumberOfU = mNumberOfU;
		copy.mDeliminationOfMonth = mDeliminationOfMonth;
		copy.mTypeOfDelivery = mTypeOfDelivery;
		copy.mShortDescription = mShortDescription;
		copy.mCutByPartTimePayPeriod = mCutByPartTimePayPeriod;
		copy.mForAggregationOnly = mForAggregationOnly;
		copy.mIsHoliday = mIsHoliday;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the dates are checked; the other attributes may hold any value, including a null
		// value type.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// A period has no separate root, so its own domain key serves as the root key.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Absent Time TP";
	}
}
