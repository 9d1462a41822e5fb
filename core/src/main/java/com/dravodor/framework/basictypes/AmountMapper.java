package com.dravodor.framework.basictypes;

import java.math.BigDecimal;

/** IDL amount (decimal string) ↔ BigDecimal */
public final class AmountMapper {

	private AmountMapper() {
	}

	/** "" or null → null, else the decimal value ("1234.56") */
	public static BigDecimal fromIdl(String amount) {
		if (amount == null || amount.trim().isEmpty()) {
			return null;
		}
		// Surrounding blanks are ignored, and malformed text throws NumberFormatException.
		return new BigDecimal(amount.trim());
	}

	public static String toIdl(BigDecimal amount) {
		// toPlainString never writes an exponent, so 1E+3 comes out as "1000".
		return amount == null ? "" : amount.toPlainString();
	}
}
