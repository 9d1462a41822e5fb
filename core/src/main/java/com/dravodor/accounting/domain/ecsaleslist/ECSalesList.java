package com.dravodor.accounting.domain.ecsaleslist;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.ecsaleslist.ECSalesListReportFrequencyEnum;
import com.dravodor.framework.domain.company.ICompanyTax;
import com.dravodor.serverbase.basictypes.SimplePeriod;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The EC sales list (recapitulative statement) of a company for a month, quarter or year: the
 * reported lines and how the amounts are written. The month is counted from 0, the quarter from 1.
 */
public class ECSalesList {

	private AccountingCompany mAccountingCompany;
	/**
	 * Starts as an empty array rather than null, but the setter accepts null.
	 */
	private ECSalesListEntry[] mReportedEntries = new ECSalesListEntry[0];
	private int mCalendarYear;
	/**
	 * Counted from 1 and read only for a quarterly list.
	 */
	private int mQuarter;
	private ECSalesListReportFrequencyEnum mReportFrequency;
	/** the frequency of the company's list before this one; null if there was none */
	private ECSalesListReportFrequencyEnum mPreviousReportFrequency;
	/**
	 * Counted from 0 as in Calendar and read only for a monthly list.
	 */
	private int mMonth;
	private String mNote;
	private boolean mRoundAmounts;
	private String mPeriodAsString;
	/** the tax registration the list is reported under (tax office number) */
	private ICompanyTax mEcCompanyTax;

	public AccountingCompany getAccountingCompany() {
		return mAccountingCompany;
	}

	public void setAccountingCompany(AccountingCompany value) {
		mAccountingCompany = value;
	}

	public ECSalesListEntry[] getReportedEntries() {
		return mReportedEntries;
	}

	public void setReportedEntries(ECSalesListEntry[] value) {
		mReportedEntries = value;
	}

	public int getCalendarYear() {
		return mCalendarYear;
	}

	public void setCalendarYear(int value) {
		mCalendarYear = value;
	}

	public int getQuarter() {
		return mQuarter;
	}

	public void setQuarter(int value) {
		mQuarter = value;
	}

	public ECSalesListReportFrequencyEnum getReportFrequency() {
		return mReportFrequency;
	}

	public void setReportFrequency(ECSalesListReportFrequencyEnum value) {
		mReportFrequency = value;
	}

	public ECSalesListReportFrequencyEnum getPreviousReportFrequency() {
		return mPreviousReportFrequency;
	}

	public void setPreviousReportFrequency(ECSalesListReportFrequencyEnum value) {
		mPreviousReportFrequency = value;
	}

	public int getMonth() {
		return mMonth;
	}

	public void setMonth(int value) {
		mMonth = value;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	/** first and last day of the reported month, quarter or year */
	public SimplePeriod getPeriodDates() {
		// Any frequency other than month or quarter, null included, covers the whole calendar
		// year. For a quarter, quarter 3 starts at month 6 (July) and covers 3 months.
		int firstMonth;
		int months;
		if (mReportFrequency == ECSalesListReportFrequencyEnum.ESLRF_MONTH) {
			firstMonth = mMonth;
			months = 1;
		} else if (mReportFrequency == ECSalesListReportFrequencyEnum.ESLRF_QUARTER) {
			firstMonth = (mQuarter - 1) * 3;
			months = 3;
		} else {
			firstMonth = 0;
			months = 12;
		}
		// Both dates are midnight in the server's default time zone.
		Calendar from = new GregorianCalendar(mCalendarYear, firstMonth, 1);
		Calendar until = new GregorianCalendar(mCalendarYear, firstMonth, 1);
		// Going one month past the start and back one day gives the last day. February of a leap
		// year goes from the 1st to 1 March, then back to the 29th.
		until.add(Calendar.MONTH, months);
		until.add(Calendar.DAY_OF_MONTH, -1);
		Date validFrom = from.getTime();
		return new SimplePeriod(validFrom, until.getTime());
	}

	public boolean getRoundAmounts() {
		return mRoundAmounts;
	}

	public void setRoundAmounts(boolean value) {
		mRoundAmounts = value;
	}

	public String getPeriodAsString() {
		return mPeriodAsString;
	}

	public void setPeriodAsString(String value) {
		mPeriodAsString = value;
	}

	public FinanceSetup getFinanceSetup() {
		// Null when no company is set.
		return mAccountingCompany == null ? null : mAccountingCompany.getFinanceSetup();
	}

	public ICompanyTax getEcCompanyTax() {
		return mEcCompanyTax;
	}

	public void setEcCompanyTax(ICompanyTax value) {
		mEcCompanyTax = value;
	}

	/** the list is reported under the tax office of this number */
	public void setEcTaxOfficeNumber(String taxOfficeNumber) {
		// A lambda stands in for the tax registration and returns only this number; null clears
		// it.
		mEcCompanyTax = taxOfficeNumber == null ? null : () -> taxOfficeNumber;
	}
}
