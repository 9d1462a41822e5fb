package com.dravodor.personnel.framework.basictypes;

public class PostalAddress {
	private String mDistrict;
	private String mArg0_0;
	private Object mArg0_1;
	private Object mArg0_2;
	private Object mArg0_3;
	private Object mArg1_0;
	private Object mArg1_1;
	private Object mArg1_2;
	private Object mArg1_3;
	private String mArg2_0;
	private String mArg2_1;
	private String mArg2_2;
	private String mArg2_3;

	public static Object getCity() {
		throw new UnsupportedOperationException("PostalAddress.getCity is not implemented");
	}

	public static Object getPostalCode() {
		throw new UnsupportedOperationException("PostalAddress.getPostalCode is not implemented");
	}

	public static Object getStreet() {
		throw new UnsupportedOperationException("PostalAddress.getStreet is not implemented");
	}

	public String getDistrict() {
		return (String) mDistrict;
	}

	public PostalAddress(String p0, Object p1, Object p2, Object p3) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
	}

	public PostalAddress(Object p0, Object p1, Object p2, Object p3) {
		mArg1_0 = p0;
		mArg1_1 = p1;
		mArg1_2 = p2;
		mArg1_3 = p3;
	}

	public PostalAddress(String p0, String p1, String p2, String p3) {
		mArg2_0 = p0;
		mArg2_1 = p1;
		mArg2_2 = p2;
		mArg2_3 = p3;
	}
}
