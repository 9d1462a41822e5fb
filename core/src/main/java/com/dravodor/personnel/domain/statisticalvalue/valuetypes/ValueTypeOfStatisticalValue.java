package com.dravodor.personnel.domain.statisticalvalue.valuetypes;

import com.dravodor.personnel.domain.typeofvalue.ValueType;

public class ValueTypeOfStatisticalValue {
	private Object mInclusionResult;
	private Object mInclusionFactor1;

	public static ValueType getValueType() {
		throw new UnsupportedOperationException("ValueTypeOfStatisticalValue.getValueType is not implemented");
	}

	public Object getInclusionResult() {
		return (Object) mInclusionResult;
	}

	public Object getInclusionFactor1() {
		return (Object) mInclusionFactor1;
	}
}
