package com.dravodor.personnel.framework.checkup;

public class PersonCheckUp {
	public static void checkName(String p0) {
		throw new UnsupportedOperationException("PersonCheckUp.checkName is not implemented");
	}

	public static void checkFirstname(String p0) {
		throw new UnsupportedOperationException("PersonCheckUp.checkFirstname is not implemented");
	}

	public static void checkPlusInFirstnameAndName(String p0, String p1) {
		throw new UnsupportedOperationException("PersonCheckUp.checkPlusInFirstnameAndName is not implemented");
	}

	public static void checkPlaceOfBirth(String p0) {
		throw new UnsupportedOperationException("PersonCheckUp.checkPlaceOfBirth is not implemented");
	}
}
