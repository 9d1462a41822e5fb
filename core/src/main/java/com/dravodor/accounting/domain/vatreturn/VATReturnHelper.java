package com.dravodor.accounting.domain.vatreturn;

import java.math.BigDecimal;

public class VATReturnHelper {

	public static BigDecimal setSignum(BigDecimal bigDecimal, boolean bValue, boolean bValue2) {
		throw new UnsupportedOperationException("VATReturnHelper.setSignum");
	}
}
