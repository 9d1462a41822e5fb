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
	public static String checkField(String text) {
		if (text == null) {
			return "";
		}
		// "\r\n" must be replaced before the single '\r' and '\n', or a Windows line break would
		// become two blanks. For example, " a\r\nb\t" gives "a b".
		return text.replace("\r\n", " ").replace('\r', ' ').replace('\n', ' ').replace('\t', ' ').trim();
	}

	/** the amount (a number or its text) as getFormatAmountWithComma(currency, BigDecimal) writes it; null gives "" */
	public static String getFormatAmountWithComma(ICurrency currency, Object value) {
		if (value == null) {
			return "";
		}
		// A text is trimmed before parsing; a text that is not a number makes the BigDecimal
		// constructor throw NumberFormatException.
		BigDecimal amount = value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString().trim());
		return getFormatAmountWithComma(currency, amount);
	}

	/**
	 * The amount with the decimal places of the currency (2 without one), rounded half up, with a
	 * comma as decimal separator and no grouping, e.g. 1234.5 in EUR gives "1234,50"; null gives "".
	 */
	public static String getFormatAmountWithComma(ICurrency currency, BigDecimal amount) {
		if (amount == null) {
			return "";
		}
		// Without a currency, 2 decimal places are used; a currency with 0 places gives 1234.5 as
		// "1235".
		int decimals = currency == null ? 2 : currency.getDecimalplaces();
		// toPlainString never writes an exponent, and setScale pads with zeros, so 7 gives "7,00".
		// A minus sign is kept.
		return amount.setScale(decimals, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
	}
}
