/*
 * Computes the VAT amounts of a split payment for an open item and settlement amount, and its
 * foreign currency parts under a discount percent.
 */
package com.dravodor.accounting.domain.payment;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.nominaltransactionbase.VatAmounts;

public interface SplitPaymentCalculator {

	VatAmounts getSplitPaymentVatAmounts(IOpenItem openItem, BigDecimal settlementAmount);

	SplitPaymentForeignCurrencyAmounts getSplitPaymentForeignCurrencyAmounts(IOpenItem openItem, VatAmounts vatAmounts, BigDecimal discountPercent);
}
