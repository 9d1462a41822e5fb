package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferInvoice;

public class NLTransactionBaseMapper {

	public static void fillNominalTransactionBase(TransferInvoice transferInvoice, InvoiceTransaction invoiceTransaction) {
		throw new UnsupportedOperationException("NLTransactionBaseMapper.fillNominalTransactionBase");
	}
}
