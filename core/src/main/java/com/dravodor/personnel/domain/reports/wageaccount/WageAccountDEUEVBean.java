/*
 * Immutable holder of one notification's values: sixteen strings and a list of
 * WageAccountDBUVRiskPeriodsBean, each set once by the constructor and returned unchanged by its
 * getter. Amounts, flags and the creation date are all text. No parsing, formatting or validation
 * happens here, so the caller decides every format.
 */
package com.dravodor.personnel.domain.reports.wageaccount;

import java.util.List;

/**
 * A DEUV notification of the employee on the wage account.
 */
public class WageAccountDEUEVBean {
	private final String mPeriod;
	private final String mReasonOfDelivery;
	private final String mDuesgroups;
	private final String mPersongroup;
	private final String mMehrfachbeschaeftigung;
	private final String mEntgelt;
	private final String mEntgeltRb;
	private final String mStaat;
	private final String mTaetigkeitsschluessel;
	private final String mBbnrKrankenkasse;
	private final String mBbnrVerursacher;
	private final String mRechtskreis;
	/**
	 * Kept as a String rather than a date type, so any sorting or comparing by it works on the
	 * text as supplied.
	 */
	private final String mCreatedOn;
	private final String mBbnrEmpfaenger;
	/**
	 * Also text rather than boolean, so readers must compare against the string value the caller
	 * chose instead of testing a flag.
	 */
	private final String mCanceled;
	private final String mGleitzone;
	/**
	 * Stored as the caller's reference and returned as is by getUvRiskPeriods. Adding to or
	 * clearing that list afterwards changes what the bean reports, and null passes through
	 * unchanged.
	 */
	private final List<WageAccountDBUVRiskPeriodsBean> mUvRiskPeriods;

		/**
		 * All sixteen String parameters bind by position alone, so a swap compiles silently and
		 * lands in the wrong getter.
		 */
		public WageAccountDEUEVBean(String period, String reasonOfDelivery, String duesgroups, String persongroup, String mehrfachbeschaeftigung, String entgelt, String entgeltRb, String staat, String taetigkeitsschluessel, String bbnrKrankenkasse, String bbnrVerursacher, String rechtskreis, String createdOn, String bbnrEmpfaenger, String canceled, String gleitzone, List<WageAccountDBUVRiskPeriodsBean> uvRiskPeriods) {
		mPeriod = period;
		mReasonOfDelivery = reasonOfDelivery;
		mDuesgroups = duesgroups;
		mPersongroup = persongroup;
		mMehrfachbeschaeftigung = mehrfachbeschaeftigung;
		mEntgelt = entgelt;
		mEntgeltRb = entgeltRb;
		mStaat = staat;
		mTaetigkeitsschluessel = taetigkeitsschluessel;
		mBbnrKrankenkasse = bbnrKrankenkasse;
		mBbnrVerursacher = bbnrVerursacher;
		mRechtskreis = rechtskreis;
		mCreatedOn = createdOn;
		mBbnrEmpfaenger = bbnrEmpfaenger;
		mCanceled = canceled;
		mGleitzone = gleitzone;
		mUvRiskPeriods = uvRiskPeriods;
	}

	public String getPeriod() {
		return mPeriod;
	}

	public String getReasonOfDelivery() {
		return mReasonOfDelivery;
	}

	public String getDuesgroups() {
		return mDuesgroups;
	}

	public String getPersongroup() {
		return mPersongroup;
	}

	public String getMehrfachbeschaeftigung() {
		return mMehrfachbeschaeftigung;
	}

	public String getEntgelt() {
		return mEntgelt;
	}

	public String getEntgeltRb() {
		return mEntgeltRb;
	}

	public String getStaat() {
		return mStaat;
	}

	public String getTaetigkeitsschluessel() {
		return mTaetigkeitsschluessel;
	}

	public String getBbnrKrankenkasse() {
		return mBbnrKrankenkasse;
	}

	public String getBbnrVerursacher() {
		return mBbnrVerursacher;
	}

	public String getRechtskreis() {
		return mRechtskreis;
	}

	public String getCreatedOn() {
		return mCreatedOn;
	}

	public String getBbnrEmpfaenger() {
		return mBbnrEmpfaenger;
	}

	public String getCanceled() {
		return mCanceled;
	}

	public String getGleitzone() {
		return mGleitzone;
	}

	public List<WageAccountDBUVRiskPeriodsBean> getUvRiskPeriods() {
		return mUvRiskPeriods;
	}
}
