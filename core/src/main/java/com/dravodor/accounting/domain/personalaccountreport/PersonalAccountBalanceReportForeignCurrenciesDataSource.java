package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.framework.basictypes.VarianceEnum;
import com.dravodor.interfaces.ICurrency;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The balances of the balance list per foreign currency, as a subreport: one row per currency
 * (Field_Currency, Field_Balance, Field_CompBalance, Field_Variance). A data source is either the
 * amounts of one account in one currency or a sum that other data sources are added to.
 */
public class PersonalAccountBalanceReportForeignCurrenciesDataSource implements JRDataSource {

	public static final String FIELD_CURRENCY = "Field_Currency";
	public static final String FIELD_BALANCE = "Field_Balance";
	public static final String FIELD_COMPBALANCE = "Field_CompBalance";
	public static final String FIELD_VARIANCE = "Field_Variance";

	private final VarianceEnum mVariance;
	/** per currency code: balance and comparison balance */
	private final Map<String, BigDecimal[]> mSums = new TreeMap<>();
	/**
	 * A snapshot of the sums, taken on the first next(). Amounts added after that do not show in
	 * the rows.
	 */
	private List<Map.Entry<String, BigDecimal[]>> mRows;
	/**
	 * Starts before the first row, so the first next() moves to row 0.
	 */
	private int mRow = -1;

	/**
	 * @param currency    the currency of the amounts; null for a sum
	 * @param balance     the balance in that currency
	 * @param compBalance the balance of the comparison period
	 */
	public PersonalAccountBalanceReportForeignCurrenciesDataSource(ICurrency currency, BigDecimal balance, BigDecimal compBalance,
			boolean isSum, VarianceEnum variance, boolean withOpeningBalance, boolean withNetBalance, boolean withComparison,
			boolean withForeignCurrencies, boolean roundToWholeAmounts) {
		mVariance = variance;
		// A sum is built with no currency and starts with no rows until addAmount fills it.
		if (currency != null) {
			add(currency.getCode(), balance, compBalance);
		}
	}

	private void add(String currency, BigDecimal balance, BigDecimal compBalance) {
		// The TreeMap yields the rows in currency code order. A new currency starts with both
		// amounts at zero, and null amounts count as zero.
		BigDecimal[] sums = mSums.computeIfAbsent(currency, c -> new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO });
		sums[0] = sums[0].add(balance == null ? BigDecimal.ZERO : balance);
		sums[1] = sums[1].add(compBalance == null ? BigDecimal.ZERO : compBalance);
	}

	/** adds the amounts of the other data source per currency */
	public void addAmount(PersonalAccountBalanceReportForeignCurrenciesDataSource other) {
		if (other == null) {
			return;
		}
		for (Map.Entry<String, BigDecimal[]> e : other.mSums.entrySet()) {
			add(e.getKey(), e.getValue()[0], e.getValue()[1]);
		}
	}

	@Override
	public boolean next() {
		if (mRows == null) {
			mRows = new ArrayList<>(mSums.entrySet());
		}
		mRow++;
		return mRow < mRows.size();
	}

	@Override
	public Object getFieldValue(JRField field) {
		// Valid only after next() returned true. Before the first next() mRows is null.
		Map.Entry<String, BigDecimal[]> row = mRows.get(mRow);
		switch (field.getName()) {
		case FIELD_CURRENCY:
			return row.getKey();
		case FIELD_BALANCE:
			return row.getValue()[0];
		case FIELD_COMPBALANCE:
			return row.getValue()[1];
		case FIELD_VARIANCE:
			// The variance is balance less comparison balance, e.g. 120 - 100 = 20. It is null
			// whenever no variance setting is given.
			return mVariance == null ? null : row.getValue()[0].subtract(row.getValue()[1]);
		default:
			return null;
		}
	}
}
