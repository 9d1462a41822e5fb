/*
 * Holds a cession as a short string and a long CessionText, both null until set, with plain
 * getters and setters only.
 */
package com.dravodor.accounting.domain.bankaccount;


public class Cession {

	private CessionText mCessionLong;

	private String mCessionShort;

	public CessionText getCessionLong() {
		return mCessionLong;
	}

	public void setCessionLong(CessionText value) {
		mCessionLong = value;
	}

	public String getCessionShort() {
		return mCessionShort;
	}

	public void setCessionShort(String value) {
		mCessionShort = value;
	}
}
