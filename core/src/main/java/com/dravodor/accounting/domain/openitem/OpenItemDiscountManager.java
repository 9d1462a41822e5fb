package com.dravodor.accounting.domain.openitem;

import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.Date;

public class OpenItemDiscountManager {

	public static BigDecimal calculateDiscount(OpenItem openItem, BigDecimal bigDecimal, Date date, ICurrency iCurrency) {
		throw new UnsupportedOperationException("OpenItemDiscountManager.calculateDiscount");
	}

	public static BigDecimal calculateDiscountAllowed(OpenItem openItem, Object object, Date date, ICurrency iCurrency) {
		throw new UnsupportedOperationException("OpenItemDiscountManager.calculateDiscountAllowed");
	}

	public static BigDecimal calculateSettlementDiscount(IOpenItem iOpenItem, Object object) {
		throw new UnsupportedOperationException("OpenItemDiscountManager.calculateSettlementDiscount");
	}

	public static BigDecimal getFirstPercentDiscount(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemDiscountManager.getFirstPercentDiscount");
	}

	public static IOpenItemDiscount getOpenItemDiscount(IOpenItem iOpenItem, Object object) {
		throw new UnsupportedOperationException("OpenItemDiscountManager.getOpenItemDiscount");
	}

	public static BigDecimal getPercentDiscount(OpenItem openItem, boolean bValue) {
		throw new UnsupportedOperationException("OpenItemDiscountManager.getPercentDiscount");
	}

	public static void setDiscount(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemDiscountManager.setDiscount");
	}
}
