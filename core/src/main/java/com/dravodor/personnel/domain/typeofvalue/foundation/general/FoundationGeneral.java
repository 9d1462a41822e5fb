/*
 * Holds the general foundation data of a value type period immutably: three descriptions,
 * category, ERA evaluation, type of payment, ranking number, three flags and an interval, each
 * returned unchanged by its getter. The constructor takes them positionally without validation.
 */
package com.dravodor.personnel.domain.typeofvalue.foundation.general;

import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.ERAEvaluationEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TypeOfPaymentEnum;
import com.dravodor.personnel.framework.basictypes.Interval;

/** The general foundation data of a value type period. */
public class FoundationGeneral {
	private final String mShortDescription;
	private final String mLongDescription;
	private final String mDescription;
	private final CategoryEnum mCategory;
	private final ERAEvaluationEnum mEraEvaluation;
	private final TypeOfPaymentEnum mTypeOfPayment;
	/**
	 * Stored as given; no range or uniqueness check happens here.
	 */
	private final int mRankingNumber;
	private final boolean mPaidOvertimeHour;
	private final boolean mCompressToSummary;
	/**
	 * Kept apart from mInterval: the constructor does not check that an interval is present when
	 * this flag is true, so a null interval can be stored either way.
	 */
	private final boolean mUseIntervalInCalculation;
	private final Interval mInterval;

	/**
	 * Three Strings and three booleans sit next to each other, so swapping descriptions or flags
	 * compiles and silently mislabels the data.
	 */
	public FoundationGeneral(String shortDescription, String longDescription, String description, CategoryEnum category,
			ERAEvaluationEnum eraEvaluation, TypeOfPaymentEnum typeOfPayment, int rankingNumber, boolean paidOvertimeHour,
			boolean compressToSummary, boolean useIntervalInCalculation, Interval interval) {
		mShortDescription = shortDescription;
		mLongDescription = longDescription;
		mDescription = description;
		mCategory = category;
		mEraEvaluation = eraEvaluation;
		mTypeOfPayment = typeOfPayment;
		mRankingNumber = rankingNumber;
		mPaidOvertimeHour = paidOvertimeHour;
		mCompressToSummary = compressToSummary;
		mUseIntervalInCalculation = useIntervalInCalculation;
		mInterval = interval;
	}

	public String getShortDescription() {
		return mShortDescription;
	}

	public String getLongDescription() {
		return mLongDescription;
	}

	public String getDescription() {
		return mDescription;
	}

	public CategoryEnum getCategory() {
		return mCategory;
	}

	public ERAEvaluationEnum getEraEvaluation() {
		return mEraEvaluation;
	}

	public TypeOfPaymentEnum getTypeOfPayment() {
		return mTypeOfPayment;
	}

	public int getRankingNumber() {
		return mRankingNumber;
	}

	public boolean getPaidOvertimeHour() {
		return mPaidOvertimeHour;
	}

	/**
	 * Named with an is prefix, unlike the other boolean getters.
	 */
	public boolean isCompressToSummary() {
		return mCompressToSummary;
	}

	public boolean getUseIntervalInCalculation() {
		return mUseIntervalInCalculation;
	}

	public Interval getInterval() {
		return mInterval;
	}
}
