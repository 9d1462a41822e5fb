package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

public class PostingHelper {

	public static void checkRounding(BigDecimal bigDecimal, ICurrency iCurrency) {
		throw new UnsupportedOperationException("PostingHelper.checkRounding");
	}

	public static void checkRoundingWithEpsilon(BigDecimal bigDecimal, ICurrency iCurrency) {
		throw new UnsupportedOperationException("PostingHelper.checkRoundingWithEpsilon");
	}
}
