package com.dravodor.accounting.domain.bankaccount;


public class Cession {

	private Object mCessionLong;

	private Object mCessionShort;

	public Object getCessionLong() {
		return mCessionLong;
	}

	public void setCessionLong(Object value) {
		mCessionLong = value;
	}

	public Object getCessionShort() {
		return mCessionShort;
	}

	public void setCessionShort(Object value) {
		mCessionShort = value;
	}
}
