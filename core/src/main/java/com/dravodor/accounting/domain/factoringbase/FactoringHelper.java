package com.dravodor.accounting.domain.factoringbase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import com.dravodor.interfaces.ICurrency;

/** Field rules of the factoring and data-export files. */
public class FactoringHelper {

	/**
	 * A text as one field of a line-based file: null becomes "", line breaks and tabs become
	 * blanks, blanks at both ends are dropped.
	 */
	public static String checkField(String arg0) {
		if (arg0 == null) {
			return "";
		}
		return arg0.replace("\r\n", " ").replace('\r', ' ').replace('\n', ' ').replace('\t', ' ').trim();
	}

	/** the amount (a number or its text) as getFormatAmountWithComma(currency, BigDecimal) writes it; null gives "" */
	public static String getFormatAmountWithComma(ICurrency arg0, Object arg1) {
		if (arg1 == null) {
			return "";
		}
		BigDecimal amount = arg1 instanceof BigDecimal ? (BigDecimal) arg1 : new BigDecimal(arg1.toString().trim());
		return getFormatAmountWithComma(arg0, amount);
	}

	/**
	 * The amount with the decimal places of the currency (2 without one), rounded half up, with a
	 * comma as decimal separator and no grouping, e.g. 1234.5 in EUR gives "1234,50"; null gives "".
	 */
	public static String getFormatAmountWithComma(ICurrency arg0, BigDecimal arg1) {
		if (arg1 == null) {
			return "";
		}
		int decimals = arg0 == null ? 2 : arg0.getDecimalplaces();
		return arg1.setScale(decimals, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
	}
}
