package com.dravodor.personnel.domain.companyplant;

public class TypeOfAddress {
	public static final String HAUSANSCHRIFT = "hausanschrift";

	public static final String POSTANSCHRIFT = "postanschrift";

	public static final String GROSSEMPFAENGERANSCHRIFT = "grossempfaengeranschrift";

	public static final String AUSLANDSANSCHRIFT = "auslandsanschrift";

	public static final String KEIN = "kein";

	public static String toInt(TypeOfAddress p0) {
		throw new UnsupportedOperationException("TypeOfAddress.toInt is not implemented");
	}
}
