/*
 * Holds a health fund's U1/U2 assessment rates for the statement of contribution, each as printed
 * text and as a number. The rates are fixed at construction. Only the valid-from date can change
 * afterwards, once as text and once as a Date, through two independent setters.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The assessment (U1/U2) rates of a health fund for the statement of contribution: the refund
 * factors and contribution rates, printed and as numbers, valid from the given date.
 */
public class StatementOfContributionHealthFundAssessmentBean {
	/**
	 * Printed form of the valid-from date. Setting it does not touch mDate_from_u1_u2, so the two
	 * can drift apart unless both are set.
	 */
	private String mF_date_from_u1_u2;
	private String mU1_factor;
	private String mU2_factor;
	private String mU1_percentage;
	private String mU2_percentage;
	private Date mDate_from_u1_u2;
	/**
	 * Numeric rates, set only in the constructor; the text forms above are not derived from them.
	 */
	private BigDecimal mFIELD_u1_factor;
	private BigDecimal mFIELD_u2_factor;
	private BigDecimal mFIELD_u1_percentage;
	private BigDecimal mFIELD_u2_percentage;

	/**
	 * Stored as given, with no check that the texts and numbers describe the same rates.
	 */
	public StatementOfContributionHealthFundAssessmentBean(String f_date_from_u1_u2, String u1_factor, String u2_factor, String u1_percentage, String u2_percentage, Date date_from_u1_u2, BigDecimal FIELD_u1_factor, BigDecimal FIELD_u2_factor, BigDecimal FIELD_u1_percentage, BigDecimal FIELD_u2_percentage) {
		mF_date_from_u1_u2 = f_date_from_u1_u2;
		mU1_factor = u1_factor;
		mU2_factor = u2_factor;
		mU1_percentage = u1_percentage;
		mU2_percentage = u2_percentage;
		mDate_from_u1_u2 = date_from_u1_u2;
		mFIELD_u1_factor = FIELD_u1_factor;
		mFIELD_u2_factor = FIELD_u2_factor;
		mFIELD_u1_percentage = FIELD_u1_percentage;
		mFIELD_u2_percentage = FIELD_u2_percentage;
	}

	public String getF_date_from_u1_u2() {
		return mF_date_from_u1_u2;
	}

	public void setF_date_from_u1_u2(String value) {
		mF_date_from_u1_u2 = value;
	}

	public String getU1_factor() {
		return mU1_factor;
	}

	public String getU2_factor() {
		return mU2_factor;
	}

	public String getU1_percentage() {
		return mU1_percentage;
	}

	public String getU2_percentage() {
		return mU2_percentage;
	}

	public Date getDate_from_u1_u2() {
		return mDate_from_u1_u2;
	}

	public void setDate_from_u1_u2(Date value) {
		mDate_from_u1_u2 = value;
	}

	public BigDecimal getFIELD_u1_factor() {
		return mFIELD_u1_factor;
	}

	public BigDecimal getFIELD_u2_factor() {
		return mFIELD_u2_factor;
	}

	public BigDecimal getFIELD_u1_percentage() {
		return mFIELD_u1_percentage;
	}

	public BigDecimal getFIELD_u2_percentage() {
		return mFIELD_u2_percentage;
	}
}
