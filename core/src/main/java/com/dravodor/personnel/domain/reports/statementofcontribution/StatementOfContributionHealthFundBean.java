/*
 * Holds a health fund's contribution rates for the statement of contribution, each as printed text
 * and as a number, with the date they apply from. Only the date can change after construction,
 * through separate setters for its text and its Date form.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contribution rates of a health fund for the statement of contribution: general (1000), increased
 * (2000) and reduced (3000) rate and the additional contribution, printed and as numbers, valid from
 * the given date.
 */
public class StatementOfContributionHealthFundBean {
	/**
	 * Printed date from which the rates apply. It is kept apart from mDate_from_1000_u, and
	 * neither setter updates the other.
	 */
	private String mF_date_from_1000_u;
	private String mKv_1000_percentage;
	private String mKv_2000_percentage;
	private String mKv_3000_percentage;
	private String mKv_additional_dues;
	private Date mDate_from_1000_u;
	/**
	 * The constructor takes the numeric rates in the same order as the kv_1000, kv_2000 and
	 * kv_3000 texts, but nothing checks that a number agrees with its text.
	 */
	private BigDecimal mPercentageGeneral;
	private BigDecimal mPercentageIncreased;
	private BigDecimal mPercentageReduced;
	private BigDecimal mAdditionalDues;

	/**
	 * Takes ten positional parameters (five texts, a date and four numbers) and stores them as
	 * given, nulls allowed.
	 */
	public StatementOfContributionHealthFundBean(String f_date_from_1000_u, String kv_1000_percentage, String kv_2000_percentage, String kv_3000_percentage, String kv_additional_dues, Date date_from_1000_u, BigDecimal percentageGeneral, BigDecimal percentageIncreased, BigDecimal percentageReduced, BigDecimal additionalDues) {
		mF_date_from_1000_u = f_date_from_1000_u;
		mKv_1000_percentage = kv_1000_percentage;
		mKv_2000_percentage = kv_2000_percentage;
		mKv_3000_percentage = kv_3000_percentage;
		mKv_additional_dues = kv_additional_dues;
		mDate_from_1000_u = date_from_1000_u;
		mPercentageGeneral = percentageGeneral;
		mPercentageIncreased = percentageIncreased;
		mPercentageReduced = percentageReduced;
		mAdditionalDues = additionalDues;
	}

	public String getF_date_from_1000_u() {
		return mF_date_from_1000_u;
	}

	public void setF_date_from_1000_u(String value) {
		mF_date_from_1000_u = value;
	}

	public String getKv_1000_percentage() {
		return mKv_1000_percentage;
	}

	public String getKv_2000_percentage() {
		return mKv_2000_percentage;
	}

	public String getKv_3000_percentage() {
		return mKv_3000_percentage;
	}

	public String getKv_additional_dues() {
		return mKv_additional_dues;
	}

	public Date getDate_from_1000_u() {
		return mDate_from_1000_u;
	}

	public void setDate_from_1000_u(Date value) {
		mDate_from_1000_u = value;
	}

	public BigDecimal getPercentageGeneral() {
		return mPercentageGeneral;
	}

	public BigDecimal getPercentageIncreased() {
		return mPercentageIncreased;
	}

	public BigDecimal getPercentageReduced() {
		return mPercentageReduced;
	}

	public BigDecimal getAdditionalDues() {
		return mAdditionalDues;
	}
}
