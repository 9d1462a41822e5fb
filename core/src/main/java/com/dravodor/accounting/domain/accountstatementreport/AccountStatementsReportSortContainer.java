package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.serverbase.domain.language.Language;

import java.util.Comparator;

/**
 * One account of the account statements before they are sorted: the selected row (personal
 * account row in row[0], or nominal ledger account setting in row[1]), the print number of the
 * statement (0 for a new print) and the account code it is sorted by.
 */
public class AccountStatementsReportSortContainer {

	/**
	 * The selected row as passed in. accountCode reads row[1] first, then row[0].
	 */
	public final Object[] mRow;
	public final AccountStatementsReportPresetData mPreset;
	public final Language mLanguage;
	/** the currency of the account (ICurrency), null if it has none of its own */
	public final Object mAccountCurrency;
	public final boolean mHasBaseCurrencyOnly;
	/**
	 * Either the String given to a constructor or a value set later. Only its numeric value
	 * affects the sort order.
	 */
	public Object mPrintNo;
	/**
	 * Null when the row holds neither container. The comparator puts such containers first.
	 */
	public String mSortAttr1;
	private boolean mIsPrintAllowed = true;

	public AccountStatementsReportSortContainer(Object[] row, String printNo, AccountStatementsReportPresetData preset,
			Language language, Object accountCurrency, boolean hasBaseCurrencyOnly) {
		mRow = row;
		mPreset = preset;
		mLanguage = language;
		mAccountCurrency = accountCurrency;
		mHasBaseCurrencyOnly = hasBaseCurrencyOnly;
		mPrintNo = printNo;
		mSortAttr1 = accountCode(row);
	}

	/**
	 * The print number is kept as text, so 5 becomes "5".
	 */
	public AccountStatementsReportSortContainer(Object[] row, int printNo, AccountStatementsReportPresetData preset,
			Language language, Object accountCurrency, boolean hasBaseCurrencyOnly) {
		this(row, String.valueOf(printNo), preset, language, accountCurrency, hasBaseCurrencyOnly);
	}

	/**
	 * If both are present, the nominal ledger account setting in row[1] wins over the personal
	 * account in row[0]. A short row or other types give null.
	 */
	private static String accountCode(Object[] row) {
		if (row.length > 1 && row[1] instanceof NlitemcompanysetContainer) {
			return ((NlitemcompanysetContainer) row[1]).nominalledgeritemcode;
		}
		if (row.length > 0 && row[0] instanceof PersonalaccountContainer) {
			return ((PersonalaccountContainer) row[0]).code;
		}
		return null;
	}

	/** by account code, then by print number (numerically) */
	public static Comparator<AccountStatementsReportSortContainer> getComparator() {
		// Print numbers compare as numbers, so "3" sorts before "12" (as text it would not).
		return Comparator.comparing((AccountStatementsReportSortContainer c) -> c.mSortAttr1, Comparator.nullsFirst(Comparator.naturalOrder()))
				.thenComparingLong(c -> printNumber(c.mPrintNo));
	}

	/**
	 * Null, blank or non-numeric print numbers count as 0, the same as a new print.
	 */
	private static long printNumber(Object printNo) {
		try {
			return printNo == null ? 0 : Long.parseLong(printNo.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setIsPrintAllowed(boolean value) {
		mIsPrintAllowed = value;
	}
}
