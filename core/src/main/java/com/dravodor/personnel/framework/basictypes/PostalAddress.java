/*
 * Holds a postal address as four strings, set once by the constructor and read through getters.
 * Nothing is checked, so any field may be null or empty as passed.
 */
package com.dravodor.personnel.framework.basictypes;

/** A payroll postal address: street, postal code, city and district. */
public class PostalAddress {
	private final String mStreet;
	private final String mPostalCode;
	private final String mCity;
	private final String mDistrict;

	public PostalAddress(String street, String postalCode, String city, String district) {
		mStreet = street;
		mPostalCode = postalCode;
		mCity = city;
		mDistrict = district;
	}

	public String getStreet() {
		return mStreet;
	}

	public String getPostalCode() {
		return mPostalCode;
	}

	public String getCity() {
		return mCity;
	}

	public String getDistrict() {
		return mDistrict;
	}
}
