package com.dravodor.personnel.domain.employee.valueposition;

public class OriginatorFactory {

	public static Originator valueOf(String pString0) {
		throw new UnsupportedOperationException("OriginatorFactory.valueOf");
	}

	public Originator valueOf(int pInt0) {
		throw new UnsupportedOperationException("OriginatorFactory.valueOf");
	}
}
