package com.dravodor.accounting.domain.payment;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.nominaltransactionbase.VatAmounts;

public class DefaultSplitPaymentCalculator implements SplitPaymentCalculator {

	public VatAmounts getSplitPaymentVatAmounts(IOpenItem arg0, BigDecimal arg1) {
		throw new UnsupportedOperationException("DefaultSplitPaymentCalculator.getSplitPaymentVatAmounts");
	}

	public SplitPaymentForeignCurrencyAmounts getSplitPaymentForeignCurrencyAmounts(IOpenItem arg0, VatAmounts arg1, BigDecimal arg2) {
		throw new UnsupportedOperationException("DefaultSplitPaymentCalculator.getSplitPaymentForeignCurrencyAmounts");
	}
}
