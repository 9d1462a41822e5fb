package com.dravodor.accounting.domain.nominaltransactionbase.tax.resolver;

import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.taxcode.TaxRate;

public class FixedTaxRateResolver {

	/**
	 * The fixed tax rate found from the invoice itself: the one rate all its tax lines use (null
	 * without tax lines or with several rates). Its caller then makes that rate's code the fixed
	 * tax code, so the rate is not read from the fixed tax codes, which are still empty here.
	 */
	public TaxRate resolveAutoFixedTaxRate(InvoiceTransaction invoiceTransaction) {
		// Reads the rate the invoice holds; nothing is derived or checked here.
		return invoiceTransaction.getFixTaxRate();
	}
}
