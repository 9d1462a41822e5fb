/*
 * Holds, immutably, one consequence rule of a value type: an orientation string, a classification,
 * and for each of seven position fields (factor 1, factor 2, result, percentage, performance
 * factor, cost center, cost unit) two selections, one from the delivered value type group and one
 * from the buffer group. The fields are package-private and have no getters, so code in this
 * package reads them directly. The only constructor stores every argument as given, without null
 * checks or defaults.
 */
package com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype;

import com.dravodor.personnel.domain.typeofvalue.basictypes.ClassificationEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionFactor1Enum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionFactor2Enum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionResultEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionPercentageEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionPerformanceFactorEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionCostCenterEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionCostUnitEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionFactor1Enum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionFactor2Enum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionResultEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionPercentageEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionPerformanceFactorEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionCostCenterEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionCostUnitEnum;

/**
 * The rules of one consequence of a value type: for orientation only or not, the classification,
 * and for every field of the follow-up position where its value comes from.
 */
public class ConsequenceOfValueTypeData {
	/**
	 * A String, not a boolean; it is stored unchecked, so null or any text passes through.
	 */
	final String mForOrientation;
	final ClassificationEnum mForClassification;
	/**
	 * Delivered group: each of the seven selections has its own enum type and pairs one-to-one
	 * with the buffer field of the same name below.
	 */
	final DelivieredValueTypeSelectionFactor1Enum mDelivieredFactor1;
	final DelivieredValueTypeSelectionFactor2Enum mDelivieredFactor2;
	final DelivieredValueTypeSelectionResultEnum mDelivieredResult;
	final DelivieredValueTypeSelectionPercentageEnum mDelivieredPercentage;
	final DelivieredValueTypeSelectionPerformanceFactorEnum mDelivieredPerformanceFactor;
	final DelivieredValueTypeSelectionCostCenterEnum mDelivieredCostCenter;
	final DelivieredValueTypeSelectionCostUnitEnum mDelivieredCostUnit;
	/**
	 * Buffer group, mirroring the delivered group field by field; nothing here ties a buffer
	 * choice to its delivered counterpart.
	 */
	final BufferSelectionFactor1Enum mBufferFactor1;
	final BufferSelectionFactor2Enum mBufferFactor2;
	final BufferSelectionResultEnum mBufferResult;
	final BufferSelectionPercentageEnum mBufferPercentage;
	final BufferSelectionPerformanceFactorEnum mBufferPerformanceFactor;
	final BufferSelectionCostCenterEnum mBufferCostCenter;
	final BufferSelectionCostUnitEnum mBufferCostUnit;

	/**
	 * Sixteen positional parameters in field order; every selection parameter has a distinct enum
	 * type, so swapping two of them fails to compile, but a null still fits any slot.
	 */
	public ConsequenceOfValueTypeData(String forOrientation, ClassificationEnum forClassification,
			DelivieredValueTypeSelectionFactor1Enum delivieredFactor1,
			DelivieredValueTypeSelectionFactor2Enum delivieredFactor2,
			DelivieredValueTypeSelectionResultEnum delivieredResult,
			DelivieredValueTypeSelectionPercentageEnum delivieredPercentage,
			DelivieredValueTypeSelectionPerformanceFactorEnum delivieredPerformanceFactor,
			DelivieredValueTypeSelectionCostCenterEnum delivieredCostCenter,
			DelivieredValueTypeSelectionCostUnitEnum delivieredCostUnit,
			BufferSelectionFactor1Enum bufferFactor1,
			BufferSelectionFactor2Enum bufferFactor2,
			BufferSelectionResultEnum bufferResult,
			BufferSelectionPercentageEnum bufferPercentage,
			BufferSelectionPerformanceFactorEnum bufferPerformanceFactor,
			BufferSelectionCostCenterEnum bufferCostCenter,
			BufferSelectionCostUnitEnum bufferCostUnit) {
		// Plain reference assignments; enum constants are shared instances, so nothing needs
		// copying.
		mForOrientation = forOrientation;
		mForClassification = forClassification;
		mDelivieredFactor1 = delivieredFactor1;
		mDelivieredFactor2 = delivieredFactor2;
		mDelivieredResult = delivieredResult;
		mDelivieredPercentage = delivieredPercentage;
		mDelivieredPerformanceFactor = delivieredPerformanceFactor;
		mDelivieredCostCenter = delivieredCostCenter;
		mDelivieredCostUnit = delivieredCostUnit;
		mBufferFactor1 = bufferFactor1;
		mBufferFactor2 = bufferFactor2;
		mBufferResult = bufferResult;
		mBufferPercentage = bufferPercentage;
		mBufferPerformanceFactor = bufferPerformanceFactor;
		mBufferCostCenter = bufferCostCenter;
		mBufferCostUnit = bufferCostUnit;
	}
}
