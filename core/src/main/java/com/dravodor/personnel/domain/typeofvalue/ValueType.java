package com.dravodor.personnel.domain.typeofvalue;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class ValueType extends PersonnelPersistenceObject<ValueTypeTP> {
	public static String getValueTypeKey() {
		throw new UnsupportedOperationException("ValueType.getValueTypeKey is not implemented");
	}

	public static int getValueTypeTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("ValueType.getValueTypeTP is not implemented");
	}

	public static ValueType getValueType(int p0) {
		throw new UnsupportedOperationException("ValueType.getValueType is not implemented");
	}

	public static Object getActiveValueTypeTP() {
		throw new UnsupportedOperationException("ValueType.getActiveValueTypeTP is not implemented");
	}

	public ValueType() {
		super(1);
	}

	protected ValueType(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<ValueTypeTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<ValueTypeTP>(new ValueTypeTP[0]);
		}
		return mHistory;
	}
}
