package com.dravodor.personnel.framework.checkup;

public class KVNumber {
	private String mArg0_0;

	public KVNumber(String p0) {
		mArg0_0 = p0;
	}
}
