/*
 * Holds 45 carried-forward values of a wage account entry. 41 are Strings and four are typed
 * Object: additionalamount17, valueToString, valueToString2 and exclusionaitreturn. Every field is
 * final and set once by the single positional constructor. Each getter returns its value
 * unchanged, so a different value needs a new instance. The additionalamount fields are declared,
 * passed and assigned in one shared order that is not numeric, and every caller must follow that
 * order.
 */
package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountCFofEntryBean {
	private final String mYearofcertificate;
	private final String mEmploymentfrom;
	private final String mEmploymentuntil;
	private final String mAdditionalint;
	/**
	 * One of the four Object fields. Unlike the other additionalamount fields, it is not a String.
	 */
	private final Object mAdditionalamount17;
	/**
	 * Both valueToString fields are typed Object and are returned exactly as passed.
	 */
	private final Object mValueToString;
	private final Object mValueToString2;
	private final String mAdditionalamount18;
	private final String mAdditionalamount19;
	/**
	 * Typed Object; any runtime type, or null, passes through unchanged.
	 */
	private final Object mExclusionaitreturn;
	private final String mGrosspay;
	private final String mIncometax;
	private final String mSolidaritycharge;
	private final String mChurchtaxee;
	private final String mChurchtaxspouse;
	private final String mTaxprivilegedpen1y;
	private final String mTaxprivilegedpendy;
	private final String mReducedtaxedpaydy;
	private final String mIncometaxdy;
	private final String mSolidaritychargedy;
	private final String mChurchtaxeedy;
	private final String mChurchtaxspousedy;
	/**
	 * additionalint1 is a separate value from additionalint, passed at position 23 rather than 4.
	 */
	private final String mAdditionalint1;
	private final String mBuchstaben;
	private final String mAdditionalamount1;
	private final String mAdditionalamount2;
	private final String mAdditionalamount3;
	private final String mAdditionalamount4;
	private final String mAdditionalamount5;
	private final String mAdditionalamount6;
	private final String mAdditionalamount7;
	private final String mAdditionalamount8;
	private final String mAdditionalamount9;
	private final String mAdditionalamount10;
	/**
	 * Declared between additionalamount10 and additionalamount11, matching the constructor's
	 * parameter order.
	 */
	private final String mAdditionalamount24;
	private final String mAdditionalamount25;
	private final String mAdditionalamount11;
	private final String mAdditionalamount12;
	private final String mAdditionalamount14;
	private final String mAdditionalamount15;
	private final String mAdditionalamount16;
	/**
	 * The last four additionalamount fields appear as 23, 20, 21, 22, which is also the order
	 * their constructor arguments take.
	 */
	private final String mAdditionalamount23;
	private final String mAdditionalamount20;
	private final String mAdditionalamount21;
	private final String mAdditionalamount22;


		/**
		 * Takes 45 positional arguments with no null check. Positions 5, 6, 7 and 10 accept any
		 * Object; all others are Strings. Because the additionalamount parameters are not in
		 * numeric order, counting by number misplaces values. For example, position 35 is
		 * additionalamount24 and position 37 is additionalamount11, while positions 42 to 45 are
		 * additionalamount23, 20, 21 and 22. Two String arguments swapped by mistake still compile
		 * and silently land in the wrong getters.
		 */
		public WageAccountCFofEntryBean(String yearofcertificate, String employmentfrom, String employmentuntil, String additionalint, Object additionalamount17, Object valueToString, Object valueToString2, String additionalamount18, String additionalamount19, Object exclusionaitreturn, String grosspay, String incometax, String solidaritycharge, String churchtaxee, String churchtaxspouse, String taxprivilegedpen1y, String taxprivilegedpendy, String reducedtaxedpaydy, String incometaxdy, String solidaritychargedy, String churchtaxeedy, String churchtaxspousedy, String additionalint1, String buchstaben, String additionalamount1, String additionalamount2, String additionalamount3, String additionalamount4, String additionalamount5, String additionalamount6, String additionalamount7, String additionalamount8, String additionalamount9, String additionalamount10, String additionalamount24, String additionalamount25, String additionalamount11, String additionalamount12, String additionalamount14, String additionalamount15, String additionalamount16, String additionalamount23, String additionalamount20, String additionalamount21, String additionalamount22) {
		mYearofcertificate = yearofcertificate;
		mEmploymentfrom = employmentfrom;
		mEmploymentuntil = employmentuntil;
		mAdditionalint = additionalint;
		mAdditionalamount17 = additionalamount17;
		mValueToString = valueToString;
		mValueToString2 = valueToString2;
		mAdditionalamount18 = additionalamount18;
		mAdditionalamount19 = additionalamount19;
		mExclusionaitreturn = exclusionaitreturn;
		mGrosspay = grosspay;
		mIncometax = incometax;
		mSolidaritycharge = solidaritycharge;
		mChurchtaxee = churchtaxee;
		mChurchtaxspouse = churchtaxspouse;
		mTaxprivilegedpen1y = taxprivilegedpen1y;
		mTaxprivilegedpendy = taxprivilegedpendy;
		mReducedtaxedpaydy = reducedtaxedpaydy;
		mIncometaxdy = incometaxdy;
		mSolidaritychargedy = solidaritychargedy;
		mChurchtaxeedy = churchtaxeedy;
		mChurchtaxspousedy = churchtaxspousedy;
		mAdditionalint1 = additionalint1;
		mBuchstaben = buchstaben;
		mAdditionalamount1 = additionalamount1;
		mAdditionalamount2 = additionalamount2;
		mAdditionalamount3 = additionalamount3;
		mAdditionalamount4 = additionalamount4;
		mAdditionalamount5 = additionalamount5;
		mAdditionalamount6 = additionalamount6;
		mAdditionalamount7 = additionalamount7;
		mAdditionalamount8 = additionalamount8;
		mAdditionalamount9 = additionalamount9;
		mAdditionalamount10 = additionalamount10;
		mAdditionalamount24 = additionalamount24;
		mAdditionalamount25 = additionalamount25;
		mAdditionalamount11 = additionalamount11;
		mAdditionalamount12 = additionalamount12;
		mAdditionalamount14 = additionalamount14;
		mAdditionalamount15 = additionalamount15;
		mAdditionalamount16 = additionalamount16;
		mAdditionalamount23 = additionalamount23;
		mAdditionalamount20 = additionalamount20;
		mAdditionalamount21 = additionalamount21;
		mAdditionalamount22 = additionalamount22;
	}

	public String getYearofcertificate() {
		return mYearofcertificate;
	}

	public String getEmploymentfrom() {
		return mEmploymentfrom;
	}

	public String getEmploymentuntil() {
		return mEmploymentuntil;
	}

	public String getAdditionalint() {
		return mAdditionalint;
	}

	/**
	 * Returns Object, unlike the other additionalamount getters, so a caller expecting a String
	 * must convert it.
	 */
	public Object getAdditionalamount17() {
		return mAdditionalamount17;
	}

	/**
	 * Despite its name, returns the stored Object as passed, with no conversion to a String.
	 */
	public Object getValueToString() {
		return mValueToString;
	}

	public Object getValueToString2() {
		return mValueToString2;
	}

	public String getAdditionalamount18() {
		return mAdditionalamount18;
	}

	public String getAdditionalamount19() {
		return mAdditionalamount19;
	}

	/**
	 * Returns the Object passed at constructor position 10, unchanged.
	 */
	public Object getExclusionaitreturn() {
		return mExclusionaitreturn;
	}

	public String getGrosspay() {
		return mGrosspay;
	}

	public String getIncometax() {
		return mIncometax;
	}

	public String getSolidaritycharge() {
		return mSolidaritycharge;
	}

	public String getChurchtaxee() {
		return mChurchtaxee;
	}

	public String getChurchtaxspouse() {
		return mChurchtaxspouse;
	}

	public String getTaxprivilegedpen1y() {
		return mTaxprivilegedpen1y;
	}

	public String getTaxprivilegedpendy() {
		return mTaxprivilegedpendy;
	}

	public String getReducedtaxedpaydy() {
		return mReducedtaxedpaydy;
	}

	public String getIncometaxdy() {
		return mIncometaxdy;
	}

	public String getSolidaritychargedy() {
		return mSolidaritychargedy;
	}

	public String getChurchtaxeedy() {
		return mChurchtaxeedy;
	}

	public String getChurchtaxspousedy() {
		return mChurchtaxspousedy;
	}

	public String getAdditionalint1() {
		return mAdditionalint1;
	}

	/**
	 * Returns the String passed at constructor position 24, between additionalint1 and
	 * additionalamount1.
	 */
	public String getBuchstaben() {
		return mBuchstaben;
	}

	public String getAdditionalamount1() {
		return mAdditionalamount1;
	}

	public String getAdditionalamount2() {
		return mAdditionalamount2;
	}

	public String getAdditionalamount3() {
		return mAdditionalamount3;
	}

	public String getAdditionalamount4() {
		return mAdditionalamount4;
	}

	public String getAdditionalamount5() {
		return mAdditionalamount5;
	}

	public String getAdditionalamount6() {
		return mAdditionalamount6;
	}

	public String getAdditionalamount7() {
		return mAdditionalamount7;
	}

	public String getAdditionalamount8() {
		return mAdditionalamount8;
	}

	public String getAdditionalamount9() {
		return mAdditionalamount9;
	}

	public String getAdditionalamount10() {
		return mAdditionalamount10;
	}

	/**
	 * Holds the value of constructor position 35, which comes right after additionalamount10.
	 */
	public String getAdditionalamount24() {
		return mAdditionalamount24;
	}

	/**
	 * Holds position 36; additionalamount11 follows at position 37.
	 */
	public String getAdditionalamount25() {
		return mAdditionalamount25;
	}

	public String getAdditionalamount11() {
		return mAdditionalamount11;
	}

	public String getAdditionalamount12() {
		return mAdditionalamount12;
	}

	public String getAdditionalamount14() {
		return mAdditionalamount14;
	}

	public String getAdditionalamount15() {
		return mAdditionalamount15;
	}

	public String getAdditionalamount16() {
		return mAdditionalamount16;
	}

	/**
	 * Holds constructor position 42, which comes after additionalamount16.
	 */
	public String getAdditionalamount23() {
		return mAdditionalamount23;
	}

	/**
	 * Holds constructor position 43.
	 */
	public String getAdditionalamount20() {
		return mAdditionalamount20;
	}

	public String getAdditionalamount21() {
		return mAdditionalamount21;
	}

	/**
	 * Holds the 45th and last constructor argument.
	 */
	public String getAdditionalamount22() {
		return mAdditionalamount22;
	}
}
