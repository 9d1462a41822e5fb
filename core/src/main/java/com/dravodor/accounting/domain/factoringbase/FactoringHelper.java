package com.dravodor.accounting.domain.factoringbase;

import java.math.BigDecimal;
import com.dravodor.interfaces.ICurrency;

public class FactoringHelper {

	public static String checkField(String arg0) {
		throw new UnsupportedOperationException("FactoringHelper.checkField");
	}

	public static String getFormatAmountWithComma(ICurrency arg0, Object arg1) {
		throw new UnsupportedOperationException("FactoringHelper.getFormatAmountWithComma");
	}

	public static String getFormatAmountWithComma(ICurrency arg0, BigDecimal arg1) {
		throw new UnsupportedOperationException("FactoringHelper.getFormatAmountWithComma");
	}
}
