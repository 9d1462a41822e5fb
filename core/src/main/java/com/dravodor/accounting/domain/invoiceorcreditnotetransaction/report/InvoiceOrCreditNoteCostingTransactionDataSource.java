package com.dravodor.accounting.domain.invoiceorcreditnotetransaction.report;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;

public class InvoiceOrCreditNoteCostingTransactionDataSource {

	public InvoiceOrCreditNoteCostingTransactionDataSource(Object object, boolean bValue, ICurrency iCurrency, Language language) {
		throw new UnsupportedOperationException("InvoiceOrCreditNoteCostingTransactionDataSource.<init>");
	}
}
