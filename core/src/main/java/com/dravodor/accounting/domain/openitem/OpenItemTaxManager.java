package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;

public class OpenItemTaxManager {

	/**
	 * The tax code of the open item: that of its tax rate; without a tax rate the down payment tax
	 * code of a down payment, else the tax code of the remainder; null if it has none.
	 */
	public static TaxCode getTaxCode(OpenItem openItem) {
		// A tax rate takes precedence over the down payment and remainder tax codes.
		TaxRate taxRate = openItem.getTaxRate();
		if (taxRate != null) {
			return taxRate.getTaxCode();
		}
		// The down payment flag decides which of the two stored tax codes applies; the other is
		// ignored.
		if (openItem.getIsDownPayment()) {
			return openItem.getDownPaymentTaxCode();
		}
		return openItem.getRemainderTaxCode();
	}

	/**
	 * The original amount of the open item split by tax rate in base currency: net amount (original
	 * base amount less base tax amount) and base tax amount of its tax rate. An item without tax rate
	 * gives no amounts.
	 */
	public static OpenItemTaxRateAmount[] getOriginalTaxAmountsInBaseCurrency(OpenItem openItem) {
		// No tax rate gives an empty array, never null, so callers can loop without a check.
		TaxRate taxRate = openItem.getTaxRate();
		if (taxRate == null) {
			return new OpenItemTaxRateAmount[0];
		}
		// Missing amounts count as zero. For example, gross 119 and tax 19 give net 100; with tax
		// missing, net equals gross.
		java.math.BigDecimal tax = openItem.getBaseTaxAmount() == null ? java.math.BigDecimal.ZERO : openItem.getBaseTaxAmount();
		java.math.BigDecimal gross = openItem.getBaseOriginalAmount() == null ? java.math.BigDecimal.ZERO : openItem.getBaseOriginalAmount();
		return new OpenItemTaxRateAmount[] { new OpenItemTaxRateAmount(gross.subtract(tax), tax, taxRate) };
	}
}
