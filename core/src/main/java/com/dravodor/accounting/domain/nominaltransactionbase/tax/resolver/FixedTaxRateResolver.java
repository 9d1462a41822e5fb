package com.dravodor.accounting.domain.nominaltransactionbase.tax.resolver;

import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.taxcode.TaxRate;

public class FixedTaxRateResolver {

	public TaxRate resolveAutoFixedTaxRate(InvoiceTransaction invoiceTransaction) {
		// an invoice with exactly one fixed tax code is taxed at that code's rate of the tax date
		com.dravodor.accounting.domain.taxcode.TaxCode[] codes = invoiceTransaction.getFixedTaxCodes();
		if (codes == null || codes.length != 1 || codes[0] == null) {
			return null;
		}
		java.util.Date date = invoiceTransaction.getTaxDate() != null ? invoiceTransaction.getTaxDate() : invoiceTransaction.getTransactionDate();
		return codes[0].getTaxRate(date);
	}
}
