package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The flat-rate tax of mini jobs for the statement of contribution: rate printed and as number,
 * valid from the given date.
 */
public class StatementOfContributionTaxBean {
	private String mDate_from_tax;
	private String mTax;
	private Date mValidfrom;
	private BigDecimal mFIELD_tax;

	/**
	 * The printed forms are kept apart from the date and number; nothing here checks that the two
	 * forms of the date or of the rate agree.
	 */
	public StatementOfContributionTaxBean(String date_from_tax, String tax, Date validfrom, BigDecimal FIELD_tax) {
		mDate_from_tax = date_from_tax;
		mTax = tax;
		mValidfrom = validfrom;
		mFIELD_tax = FIELD_tax;
	}

	public String getDate_from_tax() {
		return mDate_from_tax;
	}

	public String getTax() {
		return mTax;
	}

	public Date getValidfrom() {
		return mValidfrom;
	}

	public BigDecimal getFIELD_tax() {
		return mFIELD_tax;
	}
}
