package com.dravodor.personnel.domain.evaluation.mapper;

import com.dravodor.personnel.domain.typeofvalue.ValueType;

public class ValueTypeHelper {
	public static ValueType[] getValueTypes(int[] p0) {
		throw new UnsupportedOperationException("ValueTypeHelper.getValueTypes is not implemented");
	}

	public static ValueType getValueType(int p0) {
		throw new UnsupportedOperationException("ValueTypeHelper.getValueType is not implemented");
	}

	public static boolean isConsequenceForOrientation(ValueType p0, ValueType p1) {
		throw new UnsupportedOperationException("ValueTypeHelper.isConsequenceForOrientation is not implemented");
	}

	public static ValueType[] getValueTypes(int p0, int p1, int p2) {
		throw new UnsupportedOperationException("ValueTypeHelper.getValueTypes is not implemented");
	}

	public static ValueType[] getValueTypes(int p0, int p1) {
		throw new UnsupportedOperationException("ValueTypeHelper.getValueTypes is not implemented");
	}

	public static ValueType[] getValueTypes(int p0, int p1, int p2, int p3) {
		throw new UnsupportedOperationException("ValueTypeHelper.getValueTypes is not implemented");
	}

	public static ValueType[] getValueTypes(int p0, int p1, int p2, int p3, int p4, int p5, int p6) {
		throw new UnsupportedOperationException("ValueTypeHelper.getValueTypes is not implemented");
	}
}
