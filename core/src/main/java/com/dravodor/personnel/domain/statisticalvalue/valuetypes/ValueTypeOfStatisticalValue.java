package com.dravodor.personnel.domain.statisticalvalue.valuetypes;

import java.math.BigDecimal;

import com.dravodor.personnel.domain.typeofvalue.ValueType;

/** One value type assigned to a statistical value, with how its result and its factor 1 are counted in. */
public class ValueTypeOfStatisticalValue {
	private final ValueType mValueType;
	private final InclusionVTEnum mInclusionResult;
	private final InclusionVTEnum mInclusionFactor1;

	public ValueTypeOfStatisticalValue(ValueType valueType, InclusionVTEnum inclusionResult, InclusionVTEnum inclusionFactor1) {
		mValueType = valueType;
		mInclusionResult = inclusionResult;
		mInclusionFactor1 = inclusionFactor1;
	}

	public ValueType getValueType() {
		return mValueType;
	}

	public InclusionVTEnum getInclusionResult() {
		return mInclusionResult;
	}

	public InclusionVTEnum getInclusionFactor1() {
		return mInclusionFactor1;
	}

	/**
	 * The amount a value position adds under the inclusion: its factor 1, factor 2 or result, signed
	 * by the inclusion and counted once per month of the position; zero for no inclusion.
	 */
	public static BigDecimal include(InclusionVTEnum inclusion, BigDecimal factor1, BigDecimal factor2, BigDecimal result, int months) {
		// A non-positive month count contributes nothing, whatever the inclusion.
		if (months <= 0) {
			return BigDecimal.ZERO;
		}
		BigDecimal amount;
		// Codes 1 to 3 and 4 to 6 pick the same figure and differ only in sign; 0 gives zero.
		switch (inclusion.value()) {
			case 1:
			case 4:
				amount = factor1;
				break;
			case 2:
			case 5:
				amount = factor2;
				break;
			case 3:
			case 6:
				amount = result;
				break;
			default:
				return BigDecimal.ZERO;
		}
		// A missing figure counts as zero rather than failing.
		if (amount == null) {
			return BigDecimal.ZERO;
		}
		// Example: result 150 over 2 months under code 6 gives -300.
		amount = amount.multiply(BigDecimal.valueOf(months));
		return inclusion.value() > 3 ? amount.negate() : amount;
	}
}
