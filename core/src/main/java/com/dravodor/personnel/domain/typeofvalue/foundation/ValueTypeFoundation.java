package com.dravodor.personnel.domain.typeofvalue.foundation;

public class ValueTypeFoundation {
	private Object mOneTimeCreateForCalculationCase;
	private Object mGeneral;

	public Object getOneTimeCreateForCalculationCase() {
		return (Object) mOneTimeCreateForCalculationCase;
	}

	public Object getGeneral() {
		return (Object) mGeneral;
	}
}
