/*
 * Holds seven text values of one absent-time entry of the wage account. All are final Strings, set
 * once by the constructor and returned unchanged by the getters. There is no validation and no
 * setter.
 */
package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountAbsenttimeBean {
	/**
	 * All seven fields are final and assigned only in the constructor.
	 */
	private final String mValidfrom;
	private final String mValiduntil;
	private final String mAbsenttimekey;
	private final String mShortdescription;
	private final String mDeleted;
	private final String mVergleichsnetto;
	private final String mKrankengeld;


		/**
		 * Takes seven Strings positionally with no null check. Since every parameter has the same
		 * type, an argument in the wrong position compiles and is printed in the wrong column.
		 */
		public WageAccountAbsenttimeBean(String validfrom, String validuntil, String absenttimekey, String shortdescription, String deleted, String vergleichsnetto, String krankengeld) {
		mValidfrom = validfrom;
		mValiduntil = validuntil;
		mAbsenttimekey = absenttimekey;
		mShortdescription = shortdescription;
		mDeleted = deleted;
		mVergleichsnetto = vergleichsnetto;
		mKrankengeld = krankengeld;
	}

	public String getValidfrom() {
		return mValidfrom;
	}

	public String getValiduntil() {
		return mValiduntil;
	}

	public String getAbsenttimekey() {
		return mAbsenttimekey;
	}

	public String getShortdescription() {
		return mShortdescription;
	}

	public String getDeleted() {
		return mDeleted;
	}

	public String getVergleichsnetto() {
		return mVergleichsnetto;
	}

	public String getKrankengeld() {
		return mKrankengeld;
	}
}
