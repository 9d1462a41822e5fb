package com.dravodor.accounting.domain.openitem;

import java.math.BigDecimal;
import java.util.Date;

public class OpenItemManager {

	public static OpenAmounts getOpenAmountForDate(BigDecimal bigDecimal, BigDecimal bigDecimal1, BigDecimal bigDecimal2, BigDecimal bigDecimal3, BigDecimal bigDecimal4, BigDecimal bigDecimal5, String string, Object object, Object object8, Date date, Object object10, Object object11, boolean bValue) {
		throw new UnsupportedOperationException("OpenItemManager.getOpenAmountForDate");
	}
}
