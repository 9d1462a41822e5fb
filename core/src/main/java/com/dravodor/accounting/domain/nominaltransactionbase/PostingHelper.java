package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

/**
 * Checks that amounts fit the decimals of a currency. A null amount or a null currency is never
 * checked.
 */
public class PostingHelper {

	/**
	 * compareTo ignores scale, so 1.50 and 1.5 count as equal and pass.
	 */
	public static void checkRounding(BigDecimal bigDecimal, ICurrency iCurrency) {
		// the amount must have no more decimals than the currency allows
		if (bigDecimal != null && iCurrency != null && iCurrency.round(bigDecimal).compareTo(bigDecimal) != 0) {
			throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(
					"Amount " + bigDecimal.toPlainString() + " is not rounded to the currency " + iCurrency.getObjectid());
		}
	}

	public static void checkRoundingWithEpsilon(BigDecimal bigDecimal, ICurrency iCurrency) {
		// as checkRounding, but a difference below a thousandth of the smallest unit counts as rounded
		if (bigDecimal != null && iCurrency != null) {
			BigDecimal difference = iCurrency.round(bigDecimal).subtract(bigDecimal).abs();
			// The limit is a fixed 0.00001 whatever the currency's decimals. A difference of
			// exactly 0.00001 still passes.
			if (difference.compareTo(new BigDecimal("0.00001")) > 0) {
				throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(
						"Amount " + bigDecimal.toPlainString() + " is not rounded to the currency " + iCurrency.getObjectid());
			}
		}
	}
}
