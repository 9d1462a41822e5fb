package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formats of the wage tax certificate (LStB).
 */
public class LStBHelper {

	/**
	 * An amount as printed on the certificate form, whose lines have one column for euros and one
	 * for cents: the euros grouped by dots, a blank, the two cent digits, e.g. 3000.5 gives
	 * "3.000 50" and -12.3 gives "-12 30"; null stays null (an empty line).
	 */
	public static String toCurrencyFormatCentEuroSeparated(BigDecimal bigDecimal) {
		if (bigDecimal == null) {
			return null;
		}
		BigDecimal value = toScale2(bigDecimal);
		BigDecimal abs = value.abs();
		// DOWN on the absolute value keeps the whole euros. The sign is added back once, so -12.3
		// gives "-12 30" and not "-12 -30".
		BigDecimal euros = abs.setScale(0, RoundingMode.DOWN);
		// toScale2 leaves at most two decimals, so cents is 0..99. For example, 3000.50 - 3000 =
		// 0.50, which gives 50.
		int cents = abs.subtract(euros).movePointRight(2).intValue();
		// The German symbols group thousands with a dot.
		DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.GERMANY));
		// Pads one-digit cents, so 5 gives "05".
		return (value.signum() < 0 ? "-" : "") + format.format(euros) + " " + (cents < 10 ? "0" : "") + cents;
	}

	/** Two decimal places, rounded half up; null counts as 0.00. */
	public static BigDecimal toScale2(BigDecimal bigDecimal) {
		return toScale(2, bigDecimal);
	}

	/** The given number of decimal places, rounded half up; null counts as zero. */
	public static BigDecimal toScale(int iValue, BigDecimal bigDecimal) {
		// HALF_UP on the exact decimal, so 1.005 at scale 2 gives 1.01.
		return (bigDecimal == null ? BigDecimal.ZERO : bigDecimal).setScale(iValue, RoundingMode.HALF_UP);
	}
}
