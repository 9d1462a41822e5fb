package com.dravodor.framework.domain.payment.sepa.data;

import iso.sepa.version5.debit.PostalAddress6;

public class LocationData {

	private String mHybridAddressLine2;

	private String mHybridAddressLine1;

	private String mPostalCode;

	private String mCity;

	private String mCountryCode;

	private String mAddress1;

	private String mAddress;

	public void setAddress(String arg0) {
		mAddress = arg0;
	}

	public void setAddress1(String arg0) {
		mAddress1 = arg0;
	}

	public void setCountryCode(String arg0) {
		mCountryCode = arg0;
	}

	public void setCity(String arg0) {
		mCity = arg0;
	}

	public void setPostalCode(String arg0) {
		mPostalCode = arg0;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public String getAddress() {
		return mAddress;
	}

	public String getAddress1() {
		return mAddress1;
	}

	public String getCity() {
		return mCity;
	}

	public void setHybridAddressLine1(String arg0) {
		mHybridAddressLine1 = arg0;
	}

	public void setHybridAddressLine2(String arg0) {
		mHybridAddressLine2 = arg0;
	}

	public static String getPostalCode() {
		throw new UnsupportedOperationException("LocationData.getPostalCode");
	}

	public static String getHybridAddressLine1() {
		throw new UnsupportedOperationException("LocationData.getHybridAddressLine1");
	}

	public static String getHybridAddressLine2() {
		throw new UnsupportedOperationException("LocationData.getHybridAddressLine2");
	}

	public static PostalAddress6 build() {
		throw new UnsupportedOperationException("LocationData.build");
	}

	public static Object map(Object arg0) {
		throw new UnsupportedOperationException("LocationData.map");
	}
}
