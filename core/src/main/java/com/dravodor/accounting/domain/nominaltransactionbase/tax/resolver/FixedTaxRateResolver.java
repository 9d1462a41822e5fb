package com.dravodor.accounting.domain.nominaltransactionbase.tax.resolver;

import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.taxcode.TaxRate;

public class FixedTaxRateResolver {

	public TaxRate resolveAutoFixedTaxRate(InvoiceTransaction invoiceTransaction) {
		throw new UnsupportedOperationException("FixedTaxRateResolver.resolveAutoFixedTaxRate");
	}
}
