package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * The open items of a list (or of a group of it) summed per currency of the items, for the foreign currency sub
 * reports: original and open amount in the item currency and in base currency, and the seven aging columns in the
 * item currency. One row per currency code, in code order; fields Field_CurrencyCode, Field_OriginalAmountFC,
 * Field_OpenAmountFC, Field_OriginalAmountBC, Field_OpenAmountBC, Field_AgingAmountCol1_OC .. Field_AgingAmountCol7_OC.
 */
public class PersonalAccountCurrencySumDataSource implements JRDataSource {

	/**
	 * Slots: 0 original FC, 1 open FC, 2 original BC, 3 open BC, 4..10 aging columns 1..7.
	 */
	private static final int AMOUNTS = 11;

	private final ICurrency mBaseCurrency;
	private final boolean mRoundToWholeAmounts;
	private final Map<String, BigDecimal[]> mSums = new TreeMap<>();
	private List<Map.Entry<String, BigDecimal[]>> mRows;
	private int mRow = -1;

	/**
	 * @param baseCurrency        the currency of the base amounts
	 * @param roundToWholeAmounts whether the sums are given without decimals
	 */
	public PersonalAccountCurrencySumDataSource(ICurrency baseCurrency, boolean roundToWholeAmounts) {
		mBaseCurrency = baseCurrency;
		mRoundToWholeAmounts = roundToWholeAmounts;
	}

	/** adds one open item's amounts to the sums of its currency (null amounts count as 0) */
	public void addForeignCurrencyToContainer(String currencyCode, BigDecimal originalFC, BigDecimal openFC, BigDecimal originalBC,
			BigDecimal openBC, BigDecimal aging1, BigDecimal aging2, BigDecimal aging3, BigDecimal aging4, BigDecimal aging5,
			BigDecimal aging6, BigDecimal aging7) {
		// A new currency starts with all eleven sums at zero. The TreeMap yields the rows in code
		// order.
		BigDecimal[] sums = mSums.computeIfAbsent(currencyCode, c -> {
			BigDecimal[] zero = new BigDecimal[AMOUNTS];
			java.util.Arrays.fill(zero, BigDecimal.ZERO);
			return zero;
		});
		// This order must match the slots read in getFieldValue.
		BigDecimal[] amounts = { originalFC, openFC, originalBC, openBC, aging1, aging2, aging3, aging4, aging5, aging6, aging7 };
		for (int i = 0; i < AMOUNTS; i++) {
			if (amounts[i] != null) {
				sums[i] = sums[i].add(amounts[i]);
			}
		}
		// Drops the snapshot so the next read includes this item. next() then starts again at the
		// first row.
		mRows = null;
	}

	/** the currencies summed so far */
	public int size() {
		return mSums.size();
	}

	/** starts the sums anew (for the next group) */
	public void clear() {
		mSums.clear();
		mRows = null;
		mRow = -1;
	}

	public ICurrency getBaseCurrency() {
		return mBaseCurrency;
	}

	@Override
	public boolean next() {
		if (mRows == null) {
			mRows = new ArrayList<>(mSums.entrySet());
			// Every rebuilt snapshot is read from its first row.
			mRow = -1;
		}
		return ++mRow < mRows.size();
	}

	@Override
	public Object getFieldValue(JRField field) {
		// Before next(), after the last row, or after clear(), every field is null instead of
		// throwing.
		if (mRows == null || mRow < 0 || mRow >= mRows.size()) {
			return null;
		}
		Map.Entry<String, BigDecimal[]> row = mRows.get(mRow);
		String name = field.getName();
		switch (name) {
		case "Field_CurrencyCode":
			return row.getKey();
		case "Field_OriginalAmountFC":
			return round(row.getValue()[0]);
		case "Field_OpenAmountFC":
			return round(row.getValue()[1]);
		case "Field_OriginalAmountBC":
			return round(row.getValue()[2]);
		case "Field_OpenAmountBC":
			return round(row.getValue()[3]);
		default:
			if (name.startsWith("Field_AgingAmountCol") && name.endsWith("_OC")) {
				// For example, "Field_AgingAmountCol3_OC" gives column 3, read from slot 3 + 3 =
				// 6. A non-numeric middle part throws NumberFormatException.
				int column = Integer.parseInt(name.substring("Field_AgingAmountCol".length(), name.length() - 3));
				return column >= 1 && column <= 7 ? round(row.getValue()[3 + column]) : null;
			}
			return null;
		}
	}

	private BigDecimal round(BigDecimal value) {
		// HALF_UP rounds ties away from zero: 12.50 becomes 13 and -12.50 becomes -13.
		return mRoundToWholeAmounts ? value.setScale(0, RoundingMode.HALF_UP) : value;
	}
}
