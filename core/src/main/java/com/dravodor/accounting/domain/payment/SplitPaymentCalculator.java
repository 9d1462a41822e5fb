package com.dravodor.accounting.domain.payment;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.nominaltransactionbase.VatAmounts;

public interface SplitPaymentCalculator {

	VatAmounts getSplitPaymentVatAmounts(IOpenItem arg0, BigDecimal arg1);

	SplitPaymentForeignCurrencyAmounts getSplitPaymentForeignCurrencyAmounts(IOpenItem arg0, VatAmounts arg1, BigDecimal arg2);
}
