package com.dravodor.personnel.domain.pcompany.foundations;

public class CCompanyFoundationsFilterStruct {
	public static boolean pCompanyKey;

	public static String location;

	public static String trade;

	public static String postalCode;

	public static String city;
}
