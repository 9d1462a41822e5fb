/*
 * Builds one sortable entry of the balance list per personal account and orders the entries. The
 * constructor turns the selection row into a PersonalAccount, asks PersonalAccountBalanceManager
 * for its balances between the given dates, keeps debit less credit, and takes its five sort
 * values from PersonalAccountOpenItemReportSortContainer.sortValues. getComparator then orders
 * entries by those values and keeps the main and down payment lines and both periods of one
 * account in a fixed order.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financesetup.FinanceSetup.FinanceCurrencyType;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.balance.Balances;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.balance.PersonalAccountBalanceManager;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BooleanMapper;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

/**
 * One personal account of the balance list before it is sorted: its row, its balance (debit less
 * credit) up to the end of the period — of its down payment entries only for the down payment
 * line — and the values of the preset's account sort (mPASortAttr1..5).
 */
public class PersonalAccountBalanceReportSortContainer {

	public final PersonalaccountContainer mPersonalAccountRow;
	public final boolean mIsDownPayment;
	public final boolean mIsComparison;
	public final boolean mControlAccountChanged;
	public final boolean mSortByControlAccount;
	public final Date mFrom;
	public final Date mUntil;
	public final FinancialYear mFinancialYear;
	public BigDecimal mBalance;
	public Object mPASortAttr1;
	public Object mPASortAttr2;
	public Object mPASortAttr3;
	public Object mPASortAttr4;
	public Object mPASortAttr5;

	public PersonalAccountBalanceReportSortContainer(Object[] row, PersonalAccountReportPresetData preset, ICurrency currency,
			FinanceCurrencyType currencyType, boolean sortByControlAccount, boolean isDownPayment, boolean controlAccountChanged,
			boolean isComparison, Date from, Date until, FinancialYear year) {
		// Only row[0] is read; it must be a PersonalaccountContainer, or the cast fails.
		mPersonalAccountRow = (PersonalaccountContainer) row[0];
		mIsDownPayment = isDownPayment;
		mIsComparison = isComparison;
		mControlAccountChanged = controlAccountChanged;
		mSortByControlAccount = sortByControlAccount;
		mFrom = from;
		mUntil = until;
		mFinancialYear = year;
		PersonalAccount account = PersonalAccountPersistencyManager.buildObjectFromContainer(mPersonalAccountRow, true);
		// The restriction on isdownpayment keeps only entries whose flag matches this line's, so
		// the down payment line and the normal line of one account never count the same entry.
		Balances balances = PersonalAccountBalanceManager.getBalances(new PersonalAccount[] { account }, preset.getCompany(), false,
				currency, currencyType, year, from, until,
				Restrictions.eq("isdownpayment", BooleanMapper.toString(isDownPayment)), null, true, true);
		// For example, debits of 500 and credits of 120 give 380; when credits exceed debits the
		// balance is negative.
		mBalance = balances.netAmountDebit.subtract(balances.netAmountCredit);
		// The array always has five slots; slots past the preset's sort elements, or all of them
		// when there is no sort, stay null.
		Object[] sort = PersonalAccountOpenItemReportSortContainer.sortValues(preset.getSortPersonalAccount(), mPersonalAccountRow);
		mPASortAttr1 = sort[0];
		mPASortAttr2 = sort[1];
		mPASortAttr3 = sort[2];
		mPASortAttr4 = sort[3];
		mPASortAttr5 = sort[4];
	}

	/** by the sort values (a "T" in sortTexts[i][3] reverses value i), then main period before comparison */
	public static Comparator<PersonalAccountBalanceReportSortContainer> getComparator(String[][] sortTexts) {
		// Both arrays hold the five sort values in sort order, so value i of one entry is compared
		// with value i of the other.
		return (a, b) -> {
			Object[] va = { a.mPASortAttr1, a.mPASortAttr2, a.mPASortAttr3, a.mPASortAttr4, a.mPASortAttr5 };
			Object[] vb = { b.mPASortAttr1, b.mPASortAttr2, b.mPASortAttr3, b.mPASortAttr4, b.mPASortAttr5 };
			for (int i = 0; i < va.length; i++) {
				int c = PersonalAccountOpenItemReportSortContainer.compareValues(va[i], vb[i]);
				// A reversal applies only to positions that sortTexts covers, and each such row
				// needs at least four elements.
				if (sortTexts != null && i < sortTexts.length && "T".equals(sortTexts[i][3])) {
					c = -c;
				}
				if (c != 0) {
					return c;
				}
			}
			// Boolean.compare puts false first, so for equal sort values the normal line comes
			// before the down payment line, and the main period before the comparison period.
			int c = Boolean.compare(a.mIsDownPayment, b.mIsDownPayment);
			return c != 0 ? c : Boolean.compare(a.mIsComparison, b.mIsComparison);
		};
	}
}
