/*
 * Immutable value holder for fifteen report values of one year. The values are handed in through a
 * single constructor and read back unchanged, one getter per value. All fields are final and
 * assigned once, so they cannot be reassigned after construction. Nothing is parsed, converted or
 * validated: counts and payments stay as the text the caller supplied.
 */
package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountCFofSystemCOMBean {
	private final String mForyear;
	private final String mPersongroup;
	/**
	 * Occupation, short description and law area are typed Object, unlike the other fields, which
	 * are String. Any object kind is accepted, so readers must cast it or call toString
	 * themselves.
	 */
	private final Object mOccupation;
	private final Object mShortDescription;
	private final String mValue4;
	private final String mDuesgrouphi;
	private final String mNumberofhiday;
	private final String mNumberofpiday;
	private final String mNumberofuiday;
	private final String mNumberofniday;
	private final Object mLawarea;
	private final String mHipayment;
	private final String mPipayment;
	private final String mUipayment;
	private final String mNipayment;


		/**
		 * Parameters map to fields by position alone. Twelve of them are String, so swapping two,
		 * such as two of the day counts, still compiles and silently fills the wrong getter. No
		 * argument is checked for null.
		 */
		public WageAccountCFofSystemCOMBean(String foryear, String persongroup, Object occupation, Object shortDescription, String value4, String duesgrouphi, String numberofhiday, String numberofpiday, String numberofuiday, String numberofniday, Object lawarea, String hipayment, String pipayment, String uipayment, String nipayment) {
		mForyear = foryear;
		mPersongroup = persongroup;
		mOccupation = occupation;
		mShortDescription = shortDescription;
		mValue4 = value4;
		mDuesgrouphi = duesgrouphi;
		mNumberofhiday = numberofhiday;
		mNumberofpiday = numberofpiday;
		mNumberofuiday = numberofuiday;
		mNumberofniday = numberofniday;
		mLawarea = lawarea;
		mHipayment = hipayment;
		mPipayment = pipayment;
		mUipayment = uipayment;
		mNipayment = nipayment;
	}

	public String getForyear() {
		return mForyear;
	}

	public String getPersongroup() {
		return mPersongroup;
	}

	public Object getOccupation() {
		return mOccupation;
	}

	public Object getShortDescription() {
		return mShortDescription;
	}

	public String getValue4() {
		return mValue4;
	}

	public String getDuesgrouphi() {
		return mDuesgrouphi;
	}

	public String getNumberofhiday() {
		return mNumberofhiday;
	}

	public String getNumberofpiday() {
		return mNumberofpiday;
	}

	public String getNumberofuiday() {
		return mNumberofuiday;
	}

	public String getNumberofniday() {
		return mNumberofniday;
	}

	public Object getLawarea() {
		return mLawarea;
	}

	public String getHipayment() {
		return mHipayment;
	}

	public String getPipayment() {
		return mPipayment;
	}

	public String getUipayment() {
		return mUipayment;
	}

	public String getNipayment() {
		return mNipayment;
	}
}
