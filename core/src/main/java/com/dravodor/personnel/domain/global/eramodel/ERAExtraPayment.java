package com.dravodor.personnel.domain.global.eramodel;

import com.dravodor.personnel.domain.typeofvalue.ValueType;

/** One extra payment (Zusatzzahlung) of an ERA model period: the value type it is paid with. */
public class ERAExtraPayment {

	/**
	 * Fixed at construction; the constructor accepts null as well.
	 */
	private final ValueType mValueType;

	public ERAExtraPayment(ValueType valueType) {
		mValueType = valueType;
	}

	public ValueType getValueType() {
		return mValueType;
	}
}
