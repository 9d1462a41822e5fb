/*
 * Converts between optAmount unions and BigDecimal through AmountMapper's decimal strings; null
 * becomes an empty union, and an empty union becomes null.
 */
package com.dravodor.framework.basictypes;

import java.math.BigDecimal;

/** optional IDL amount ↔ BigDecimal (null = no amount) */
public final class OptAmountMapper {

	private OptAmountMapper() {
	}

	public static BigDecimal fromIdl(optAmount amount) {
		// A set union whose text is blank also gives null, since AmountMapper.fromIdl returns null
		// for blank text.
		return amount == null || !amount.discriminator() ? null : AmountMapper.fromIdl(amount.amount());
	}

	public static optAmount toIdl(BigDecimal amount) {
		optAmount result = new optAmount();
		if (amount == null) {
			result.__default();
		} else {
			result.amount(AmountMapper.toIdl(amount));
		}
		return result;
	}
}
