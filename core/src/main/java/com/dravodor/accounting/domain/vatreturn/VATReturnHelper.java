package com.dravodor.accounting.domain.vatreturn;

import java.math.BigDecimal;

public class VATReturnHelper {

	public static BigDecimal setSignum(BigDecimal bigDecimal, boolean bValue, boolean bValue2) {
		// output tax (bValue) counts positive on the credit side, input tax positive on the debit side
		if (bigDecimal == null) {
			return null;
		}
		// Positive when exactly one flag is set: (-5, true, false) gives 5, and (5, true, true)
		// gives -5.
		boolean positive = bValue ? !bValue2 : bValue2;
		return positive ? bigDecimal.abs() : bigDecimal.abs().negate();
	}
}
