package com.dravodor.personnel.framework.checkup;

public class EMailAddress {
	private String mArg0_0;
	private Object mArg1_0;

	public EMailAddress(String p0) {
		mArg0_0 = p0;
	}

	public EMailAddress(Object p0) {
		mArg1_0 = p0;
	}

	public static Object check() {
		throw new UnsupportedOperationException("EMailAddress.check is not implemented");
	}
}
