/*
 * Holds one set of global social insurance rates for the statement of contribution, each rate kept
 * twice: as text for printing and as a number. All values are set once through the constructor and
 * only read back through getters. The bean does no formatting or arithmetic of its own.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The global contribution rates of social insurance valid from a date, for the statement of
 * contribution: health insurance 5000/6000, pension insurance full/reduced/0500-0600, unemployment,
 * nursing care with the surcharge for the childless, the health insurance surcharge and the
 * insolvency levy; printed and as numbers.
 */
public class StatementOfContributionGlobalSocialInsuranceBean {
	/**
	 * Text forms of the rates for printing. Like all fields here they are final and have no
	 * setters, so a wrong rate means building a new bean.
	 */
	private final String mDate_from_5000_6000;
	private final String mKv5000_percentage;
	private final String mRv0500_0600_percentage;
	private final String mKv6000_percentage;
	private final String mRv_full_percentage;
	private final String mRv_reduced_percentage;
	private final String mAv_percentage;
	private final String mPv_percentage;
	private final String mPv_ana_beitragszuschlag;
	private final String mKv_ana_beitragszuschlag;
	private final String mInsg_percentage;
	/**
	 * The date the rates apply from. It is separate from the printed date text in the first field,
	 * and the constructor does not compare the two.
	 */
	private final Date mValidFrom;
	/**
	 * Numeric forms for calculation, passed in separately from the texts; the constructor does not
	 * check that a number and its text agree. Their names drop the kv prefix that the text fields
	 * for 5000 and 6000 carry.
	 */
	private final BigDecimal mFIELD_5000_percentage;
	private final BigDecimal mFIELD_0500_0600_percentage;
	private final BigDecimal mFIELD_6000_percentage;
	private final BigDecimal mFIELD_rv_full_percentage;
	private final BigDecimal mFIELD_rv_reduced_percentage;
	private final BigDecimal mFIELD_av_percentage;
	private final BigDecimal mFIELD_pv_percentage;
	private final BigDecimal mFIELD_pv_ana_beitragszuschlag;
	private final BigDecimal mFIELD_kv_ana_beitragszuschlag;
	private final BigDecimal mFIELD_insg_percentage;

	/**
	 * Takes twenty-two positional parameters: eleven texts, then the date, then ten numbers. The
	 * texts list 5000, then 0500/0600, then 6000, and the numbers follow that same order. Adjacent
	 * parameters of one type can therefore be swapped without a compile error. Everything is
	 * stored as given, nulls included.
	 */
	public StatementOfContributionGlobalSocialInsuranceBean(String date_from_5000_6000, String kv5000_percentage, String rv0500_0600_percentage, String kv6000_percentage, String rv_full_percentage, String rv_reduced_percentage, String av_percentage, String pv_percentage, String pv_ana_beitragszuschlag, String kv_ana_beitragszuschlag, String insg_percentage, Date validFrom, BigDecimal FIELD_5000_percentage, BigDecimal FIELD_0500_0600_percentage, BigDecimal FIELD_6000_percentage, BigDecimal FIELD_rv_full_percentage, BigDecimal FIELD_rv_reduced_percentage, BigDecimal FIELD_av_percentage, BigDecimal FIELD_pv_percentage, BigDecimal FIELD_pv_ana_beitragszuschlag, BigDecimal FIELD_kv_ana_beitragszuschlag, BigDecimal FIELD_insg_percentage) {
		mDate_from_5000_6000 = date_from_5000_6000;
		mKv5000_percentage = kv5000_percentage;
		mRv0500_0600_percentage = rv0500_0600_percentage;
		mKv6000_percentage = kv6000_percentage;
		mRv_full_percentage = rv_full_percentage;
		mRv_reduced_percentage = rv_reduced_percentage;
		mAv_percentage = av_percentage;
		mPv_percentage = pv_percentage;
		mPv_ana_beitragszuschlag = pv_ana_beitragszuschlag;
		mKv_ana_beitragszuschlag = kv_ana_beitragszuschlag;
		mInsg_percentage = insg_percentage;
		mValidFrom = validFrom;
		mFIELD_5000_percentage = FIELD_5000_percentage;
		mFIELD_0500_0600_percentage = FIELD_0500_0600_percentage;
		mFIELD_6000_percentage = FIELD_6000_percentage;
		mFIELD_rv_full_percentage = FIELD_rv_full_percentage;
		mFIELD_rv_reduced_percentage = FIELD_rv_reduced_percentage;
		mFIELD_av_percentage = FIELD_av_percentage;
		mFIELD_pv_percentage = FIELD_pv_percentage;
		mFIELD_pv_ana_beitragszuschlag = FIELD_pv_ana_beitragszuschlag;
		mFIELD_kv_ana_beitragszuschlag = FIELD_kv_ana_beitragszuschlag;
		mFIELD_insg_percentage = FIELD_insg_percentage;
	}

	/**
	 * The printed date is the only text field without a matching entry among the ten numeric
	 * fields.
	 */
	public String getDate_from_5000_6000() {
		return mDate_from_5000_6000;
	}

	public String getKv5000_percentage() {
		return mKv5000_percentage;
	}

	public String getRv0500_0600_percentage() {
		return mRv0500_0600_percentage;
	}

	public String getKv6000_percentage() {
		return mKv6000_percentage;
	}

	public String getRv_full_percentage() {
		return mRv_full_percentage;
	}

	public String getRv_reduced_percentage() {
		return mRv_reduced_percentage;
	}

	public String getAv_percentage() {
		return mAv_percentage;
	}

	public String getPv_percentage() {
		return mPv_percentage;
	}

	public String getPv_ana_beitragszuschlag() {
		return mPv_ana_beitragszuschlag;
	}

	public String getKv_ana_beitragszuschlag() {
		return mKv_ana_beitragszuschlag;
	}

	public String getInsg_percentage() {
		return mInsg_percentage;
	}

	/**
	 * Returns the date object held since construction, without a copy, so a caller that changes it
	 * also changes the bean's date.
	 */
	public Date getValidFrom() {
		return mValidFrom;
	}

	public BigDecimal getFIELD_5000_percentage() {
		return mFIELD_5000_percentage;
	}

	public BigDecimal getFIELD_0500_0600_percentage() {
		return mFIELD_0500_0600_percentage;
	}

	public BigDecimal getFIELD_6000_percentage() {
		return mFIELD_6000_percentage;
	}

	public BigDecimal getFIELD_rv_full_percentage() {
		return mFIELD_rv_full_percentage;
	}

	public BigDecimal getFIELD_rv_reduced_percentage() {
		return mFIELD_rv_reduced_percentage;
	}

	public BigDecimal getFIELD_av_percentage() {
		return mFIELD_av_percentage;
	}

	public BigDecimal getFIELD_pv_percentage() {
		return mFIELD_pv_percentage;
	}

	public BigDecimal getFIELD_pv_ana_beitragszuschlag() {
		return mFIELD_pv_ana_beitragszuschlag;
	}

	public BigDecimal getFIELD_kv_ana_beitragszuschlag() {
		return mFIELD_kv_ana_beitragszuschlag;
	}

	public BigDecimal getFIELD_insg_percentage() {
		return mFIELD_insg_percentage;
	}
}
