/*
 * Holds one address for the SEPA / ISO 20022 writers as plain mutable strings: two address lines,
 * country code, city, postal code and two hybrid address lines. Nothing is checked, trimmed or
 * defaulted, any field may stay null, and the text is not reduced to the SEPA character set here.
 */
package com.dravodor.framework.domain.payment.sepa.data;


/** An address as written into SEPA / ISO 20022 messages. */
public class LocationData {

	private String mAddress;
	private String mAddress1;
	private String mCountryCode;
	private String mCity;
	private String mPostalCode;
	/**
	 * The two hybrid lines are kept apart from the address lines above; setting one does not
	 * change the other.
	 */
	private String mHybridAddressLine1;
	private String mHybridAddressLine2;

	public String getAddress() {
		return mAddress;
	}

	public void setAddress(String value) {
		mAddress = value;
	}

	public String getAddress1() {
		return mAddress1;
	}

	public void setAddress1(String value) {
		mAddress1 = value;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public void setCountryCode(String value) {
		mCountryCode = value;
	}

	public String getCity() {
		return mCity;
	}

	public void setCity(String value) {
		mCity = value;
	}

	public String getPostalCode() {
		return mPostalCode;
	}

	public void setPostalCode(String value) {
		mPostalCode = value;
	}

	public String getHybridAddressLine1() {
		return mHybridAddressLine1;
	}

	public void setHybridAddressLine1(String value) {
		mHybridAddressLine1 = value;
	}

	public String getHybridAddressLine2() {
		return mHybridAddressLine2;
	}

	public void setHybridAddressLine2(String value) {
		mHybridAddressLine2 = value;
	}


}
