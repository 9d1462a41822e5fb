package com.dravodor.accounting.basictypes.filter;


public class FilterFieldValue {

	private Object mField;

	public Object getField() {
		return mField;
	}

	public void setField(Object value) {
		mField = value;
	}
}
