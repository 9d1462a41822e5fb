/*
 * Immutable holder of one period's values: validity bounds, person group, occupation, health fund,
 * dues groups, four day counts, law area, four payments and a list of
 * WageAccountCFPartClassRiskBean entries. Every scalar is kept as the String handed to the
 * constructor. Counts and amounts are therefore neither parsed nor summed here, and their format
 * is whatever the caller produced.
 */
package com.dravodor.personnel.domain.reports.wageaccount;

import java.util.List;

/**
 * A carried-forward social insurance period of the wage account.
 */
public class WageAccountCFofSystemSIBean {
	private final String mValidFrom;
	private final String mValidUntil;
	private final String mPersongroup;
	private final String mOccupation;
	private final String mHealthFund;
	private final String mDuesgroups;
	private final String mNumberOfHIDays;
	private final String mNumberOfPIDays;
	private final String mNumberOfUIDays;
	private final String mNumberOfNIDays;
	private final String mLawArea;
	private final String mHiPayment;
	private final String mPiPayment;
	private final String mUiPayment;
	private final String mNiPayment;
	/**
	 * The caller's list reference is stored as is, and getPartClassRisks returns that same
	 * reference. Changes made through either side are visible to the other, and a null list is
	 * stored and returned unchanged.
	 */
	private final List<WageAccountCFPartClassRiskBean> mPartClassRisks;

		/**
		 * The sixteen parameters, fifteen of them String, bind to fields by position only.
		 * Swapping two of the day counts or two of the payments compiles and fills the wrong
		 * getters.
		 */
		public WageAccountCFofSystemSIBean(String validFrom, String validUntil, String persongroup, String occupation, String healthFund, String duesgroups, String numberOfHIDays, String numberOfPIDays, String numberOfUIDays, String numberOfNIDays, String lawArea, String hiPayment, String piPayment, String uiPayment, String niPayment, List<WageAccountCFPartClassRiskBean> partClassRisks) {
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mPersongroup = persongroup;
		mOccupation = occupation;
		mHealthFund = healthFund;
		mDuesgroups = duesgroups;
		mNumberOfHIDays = numberOfHIDays;
		mNumberOfPIDays = numberOfPIDays;
		mNumberOfUIDays = numberOfUIDays;
		mNumberOfNIDays = numberOfNIDays;
		mLawArea = lawArea;
		mHiPayment = hiPayment;
		mPiPayment = piPayment;
		mUiPayment = uiPayment;
		mNiPayment = niPayment;
		mPartClassRisks = partClassRisks;
	}

	public String getValidFrom() {
		return mValidFrom;
	}

	public String getValidUntil() {
		return mValidUntil;
	}

	public String getPersongroup() {
		return mPersongroup;
	}

	public String getOccupation() {
		return mOccupation;
	}

	public String getHealthFund() {
		return mHealthFund;
	}

	public String getDuesgroups() {
		return mDuesgroups;
	}

	public String getNumberOfHIDays() {
		return mNumberOfHIDays;
	}

	public String getNumberOfPIDays() {
		return mNumberOfPIDays;
	}

	public String getNumberOfUIDays() {
		return mNumberOfUIDays;
	}

	public String getNumberOfNIDays() {
		return mNumberOfNIDays;
	}

	public String getLawArea() {
		return mLawArea;
	}

	public String getHiPayment() {
		return mHiPayment;
	}

	public String getPiPayment() {
		return mPiPayment;
	}

	public String getUiPayment() {
		return mUiPayment;
	}

	public String getNiPayment() {
		return mNiPayment;
	}

	public List<WageAccountCFPartClassRiskBean> getPartClassRisks() {
		return mPartClassRisks;
	}
}
