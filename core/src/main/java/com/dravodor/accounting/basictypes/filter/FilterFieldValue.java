package com.dravodor.accounting.basictypes.filter;


public class FilterFieldValue {

	public static Object getField() {
		throw new UnsupportedOperationException("FilterFieldValue.getField");
	}
}
