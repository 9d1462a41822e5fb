package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.sort.Sort;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One open item of the open item list before it is sorted: the rows of its personal account
 * (row[0]) and open item (row[1]), its open amount, and the values it is sorted by — the personal
 * account columns of the preset's account sort (mPASortAttr1..5) and the open item columns of its
 * open item sort (mOISortAttr1..5).
 */
public class PersonalAccountOpenItemReportSortContainer {

	public final PersonalaccountContainer mPersonalAccountRow;
	public final OpenitemContainer mOpenItemRow;
	public final String mOIDPersonalAccount;
	public final BigDecimal mOpenBaseAmount;
	public final Date mKeyDate;
	public final FinancialYear mFinancialYear;
	public final Language mLanguage;
	public final boolean mPerTaxRate;
	public final boolean mForStatementOfAccount;
	/** the row of the answer letter that follows a statement of account (mixed answer sequence) */
	public final boolean mIsForAnswerLetter;

	/** where a statement of account is sent by e-mail or fax (null for letters) */
	public String mEmail;
	public String mEmailCC;
	public String mFax;
	public BigDecimal mOrigBaseAmountPerTax;
	public BigDecimal mOrigBaseNetAmountPerTax;
	public String mCodeTaxRate;
	public BigDecimal mOrigBaseAmountPerNL;
	public Object mPASortAttr1;
	public Object mPASortAttr2;
	public Object mPASortAttr3;
	public Object mPASortAttr4;
	public Object mPASortAttr5;
	public Object mOISortAttr1;
	public Object mOISortAttr2;
	public Object mOISortAttr3;
	public Object mOISortAttr4;
	public Object mOISortAttr5;

	/**
	 * @param row        personal account row and open item row of the selection
	 * @param openAmount the open amount of the item on the key date (base currency)
	 */
	public PersonalAccountOpenItemReportSortContainer(Object[] row, PersonalAccountReportPresetData preset, FinancialYear year,
			Date keyDate, BigDecimal openAmount, Language language, boolean perTaxRate, boolean forStatementOfAccount,
			boolean isForAnswerLetter, Object unused) {
		// row[0] must be a PersonalaccountContainer. A null there fails at getObjectid, and any
		// other type fails the cast.
		mPersonalAccountRow = (PersonalaccountContainer) row[0];
		// A one-element row has no open item. Its open item sort values then all stay null and
		// sort before any set value.
		mOpenItemRow = row.length > 1 ? (OpenitemContainer) row[1] : null;
		mOIDPersonalAccount = mPersonalAccountRow.getObjectid();
		mOpenBaseAmount = openAmount;
		mKeyDate = keyDate;
		mFinancialYear = year;
		mLanguage = language;
		mPerTaxRate = perTaxRate;
		mForStatementOfAccount = forStatementOfAccount;
		mIsForAnswerLetter = isForAnswerLetter;
		// sortValues always returns five slots, so pa[0]..pa[4] exist even for a null sort or one
		// with fewer elements.
		Object[] pa = sortValues(preset.getSortPersonalAccount(), mPersonalAccountRow);
		mPASortAttr1 = pa[0];
		mPASortAttr2 = pa[1];
		mPASortAttr3 = pa[2];
		mPASortAttr4 = pa[3];
		mPASortAttr5 = pa[4];
		Object[] oi = sortValues(preset.getSortOpenItem(), mOpenItemRow);
		mOISortAttr1 = oi[0];
		mOISortAttr2 = oi[1];
		mOISortAttr3 = oi[2];
		mOISortAttr4 = oi[3];
		mOISortAttr5 = oi[4];
	}

	/**
	 * A statement of account sent by e-mail (email set, second address the CC) or by fax (email null, second
	 * address the fax number, third the CC).
	 */
	public PersonalAccountOpenItemReportSortContainer(Object[] row, PersonalAccountReportPresetData preset, FinancialYear year,
			Date keyDate, BigDecimal openAmount, Language language, boolean perTaxRate, boolean forStatementOfAccount,
			boolean isForAnswerLetter, String email, String secondAddress, String thirdAddress, Object unused) {
		// The delegate sets every final field first; only the mutable address fields are filled
		// here.
		this(row, preset, year, keyDate, openAmount, language, perTaxRate, forStatementOfAccount, isForAnswerLetter, unused);
		mEmail = email;
		// No e-mail means the fax route: the second address is the fax number and the third the
		// CC.
		if (email != null) {
			mEmailCC = secondAddress;
		} else {
			mFax = secondAddress;
			mEmailCC = thirdAddress;
		}
	}

	/** the values of the row's columns named by the sort's attributes (case ignored) */
	static Object[] sortValues(Sort sort, Object row) {
		// Five slots, matching the five sort fields per side; sort elements beyond the fifth are
		// ignored.
		Object[] values = new Object[5];
		// A null sort or row yields all-null values rather than an error.
		if (sort == null || row == null) {
			return values;
		}
		for (int i = 0; i < values.length && i < sort.getSortElements().length; i++) {
			values[i] = column(row, sort.getSortElements()[i].getAttribute());
		}
		return values;
	}

	/**
	 * The value of the row's public field (inherited ones included) whose name equals name,
	 * ignoring case. Null if name is null, no field matches, or the field cannot be read.
	 */
	static Object column(Object row, String name) {
		if (name == null) {
			return null;
		}
		// Locale.ROOT keeps the case folding independent of the default locale; under a Turkish
		// locale "I" would otherwise not lower to "i".
		String wanted = name.toLowerCase(Locale.ROOT);
		for (Field f : row.getClass().getFields()) {
			if (f.getName().toLowerCase(Locale.ROOT).equals(wanted)) {
				try {
					return f.get(row);
				} catch (IllegalAccessException e) {
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Positions 1 to 4 map directly; any other value, including 0 or 6, reads slot 5.
	 */
	Object paSortAttr(int position) {
		switch (position) {
		case 1:
			return mPASortAttr1;
		case 2:
			return mPASortAttr2;
		case 3:
			return mPASortAttr3;
		case 4:
			return mPASortAttr4;
		default:
			return mPASortAttr5;
		}
	}

	/**
	 * Same mapping as paSortAttr: an out-of-range position overwrites slot 5.
	 */
	void setPaSortAttr(int position, Object value) {
		switch (position) {
		case 1:
			mPASortAttr1 = value;
			break;
		case 2:
			mPASortAttr2 = value;
			break;
		case 3:
			mPASortAttr3 = value;
			break;
		case 4:
			mPASortAttr4 = value;
			break;
		default:
			mPASortAttr5 = value;
		}
	}

	/**
	 * A fresh array on each call; writing to it does not change the container.
	 */
	Object[] oiSortAttrs() {
		return new Object[] { mOISortAttr1, mOISortAttr2, mOISortAttr3, mOISortAttr4, mOISortAttr5 };
	}

	/** the open amounts of each account summed up, as sort value at the (1-based) position */
	public static void setOpenAmountPerAccountForSort(PersonalAccountOpenItemReportSortContainer[] containers, int position) {
		// Totals come from all containers before any is updated, so every item of an account gets
		// the same value and the items sort together. Example: items 100 and -30 of one account
		// both get 70.
		Map<String, BigDecimal> perAccount = openAmountPerAccount(List.of(containers));
		for (PersonalAccountOpenItemReportSortContainer c : containers) {
			// Replaces whatever column the preset's account sort put at this position.
			c.setPaSortAttr(position, perAccount.get(c.mOIDPersonalAccount));
		}
	}

	/**
	 * A null open amount counts as zero. The LinkedHashMap keeps the accounts in order of their
	 * first item, e.g. items of B, A, B give B then A.
	 */
	static Map<String, BigDecimal> openAmountPerAccount(List<PersonalAccountOpenItemReportSortContainer> containers) {
		Map<String, BigDecimal> perAccount = new LinkedHashMap<>();
		for (PersonalAccountOpenItemReportSortContainer c : containers) {
			perAccount.merge(c.mOIDPersonalAccount, c.mOpenBaseAmount == null ? BigDecimal.ZERO : c.mOpenBaseAmount, BigDecimal::add);
		}
		return perAccount;
	}

	/** sorts by the account's sort values (a "T" in sortTexts[i][3] reverses value i), then by the open item's */
	public static Comparator<PersonalAccountOpenItemReportSortContainer> getComparator(String[][] sortTexts) {
		// Only the account values can be reversed; the open item values always compare ascending.
		// A row of sortTexts that is reached needs at least four entries.
		return (a, b) -> {
			for (int i = 0; i < 5; i++) {
				int c = compareValues(a.paSortAttr(i + 1), b.paSortAttr(i + 1));
				// Negating 0 keeps 0, so reversal only matters where the values differ. A reversed
				// position puts null values last instead of first.
				if (sortTexts != null && i < sortTexts.length && "T".equals(sortTexts[i][3])) {
					c = -c;
				}
				if (c != 0) {
					return c;
				}
			}
			return compareArrays(a.oiSortAttrs(), b.oiSortAttrs());
		};
	}

	/** sorts by the account's sort values, then by the open item's, all ascending */
	public static Comparator<PersonalAccountOpenItemReportSortContainer> getComparator() {
		return getComparator(null);
	}

	/**
	 * b must be at least as long as a; both come from oiSortAttrs and have five entries.
	 */
	static int compareArrays(Object[] a, Object[] b) {
		for (int i = 0; i < a.length; i++) {
			int c = compareValues(a[i], b[i]);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static int compareValues(Object a, Object b) {
		// Null sorts before every value, and two nulls are equal.
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		// compareTo is used only if b is an instance of a's class. Otherwise the strings compare,
		// e.g. Integer 10 against Long 9 compares "10" with "9" and puts 10 first.
		if (a instanceof Comparable && a.getClass().isInstance(b)) {
			return ((Comparable) a).compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}

	/**
	 * Keeps only the items of the accounts whose open total lies from {@code from} to {@code to}
	 * (null: open); with {@code topX} > 0 only those of the topX accounts with the highest totals
	 * (for customers the highest receivables, for suppliers the highest payables, i.e. the lowest
	 * totals).
	 */
	public static void selectByBalance(List<PersonalAccountOpenItemReportSortContainer> containers, BigDecimal from, BigDecimal to,
			int topX, PersonalAccountTypeEnum accountType) {
		// The totals include every item before filtering, so the bounds apply to each account's
		// whole open total.
		Map<String, BigDecimal> perAccount = openAmountPerAccount(containers);
		List<Map.Entry<String, BigDecimal>> accounts = new ArrayList<>();
		for (Map.Entry<String, BigDecimal> e : perAccount.entrySet()) {
			// Both bounds are inclusive.
			if ((from == null || e.getValue().compareTo(from) >= 0) && (to == null || e.getValue().compareTo(to) <= 0)) {
				accounts.add(e);
			}
		}
		if (topX > 0) {
			// Every type other than supplier, null included, ranks the highest totals first;
			// suppliers rank the lowest (most negative) first. Example: totals 500, -200 and 50
			// with topX 2 keep 500 and 50 for customers, and -200 and 50 for suppliers.
			boolean customers = accountType != PersonalAccountTypeEnum.PATE_SUPPLIER;
			accounts.sort((a, b) -> customers ? b.getValue().compareTo(a.getValue()) : a.getValue().compareTo(b.getValue()));
			// A topX at or above the number of accounts keeps them all. The sort is stable, so
			// accounts tied at the cut keep their first-item order.
			if (accounts.size() > topX) {
				accounts = accounts.subList(0, topX);
			}
		}
		Map<String, Boolean> kept = new HashMap<>();
		accounts.forEach(e -> kept.put(e.getKey(), Boolean.TRUE));
		// Removes in place, so the list must allow removal; the kept items stay in their order.
		containers.removeIf(c -> !kept.containsKey(c.mOIDPersonalAccount));
	}
}
