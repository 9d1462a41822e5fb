package com.dravodor.personnel.domain.typeofvalue;

public class ValueTypePersistencyManager {
	public static ValueType getValueTypeByKey(String p0) {
		throw new UnsupportedOperationException("ValueTypePersistencyManager.getValueTypeByKey is not implemented");
	}
}
