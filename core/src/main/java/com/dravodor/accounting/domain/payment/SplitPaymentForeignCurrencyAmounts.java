package com.dravodor.accounting.domain.payment;

import java.math.BigDecimal;

public class SplitPaymentForeignCurrencyAmounts {

	public BigDecimal getNetAmount() {
		throw new UnsupportedOperationException("SplitPaymentForeignCurrencyAmounts.getNetAmount");
	}

	public BigDecimal getNetDiscountAmount() {
		throw new UnsupportedOperationException("SplitPaymentForeignCurrencyAmounts.getNetDiscountAmount");
	}

	public BigDecimal getBaseVatDiscountAmount() {
		throw new UnsupportedOperationException("SplitPaymentForeignCurrencyAmounts.getBaseVatDiscountAmount");
	}

	public BigDecimal getAmountOfVatPayment() {
		throw new UnsupportedOperationException("SplitPaymentForeignCurrencyAmounts.getAmountOfVatPayment");
	}
}
