/*
 * Immutable holder of four strings: a validity start, a validity end, a key and a short
 * description, each returned exactly as passed to the constructor.
 */
package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountCFofSystemSIBBean {
	private final String mValidfrom;
	private final String mValiduntil;
	private final String mDeuvabsenttimekey;
	private final String mShortdescription;


		/**
		 * No dates are parsed, the order of start and end is not checked, and nulls are stored as
		 * given.
		 */
		public WageAccountCFofSystemSIBBean(String validfrom, String validuntil, String deuvabsenttimekey, String shortdescription) {
		mValidfrom = validfrom;
		mValiduntil = validuntil;
		mDeuvabsenttimekey = deuvabsenttimekey;
		mShortdescription = shortdescription;
	}

	public String getValidfrom() {
		return mValidfrom;
	}

	public String getValiduntil() {
		return mValiduntil;
	}

	public String getDeuvabsenttimekey() {
		return mDeuvabsenttimekey;
	}

	public String getShortdescription() {
		return mShortdescription;
	}
}
