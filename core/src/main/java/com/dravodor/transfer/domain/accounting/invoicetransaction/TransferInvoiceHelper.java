package com.dravodor.transfer.domain.accounting.invoicetransaction;

import java.math.BigDecimal;

public class TransferInvoiceHelper {

	public static BigDecimal getCancelAmount(TransferInvoice transferInvoice) {
		throw new UnsupportedOperationException("TransferInvoiceHelper.getCancelAmount");
	}

	public static boolean isCancelation(TransferInvoice transferInvoice) {
		throw new UnsupportedOperationException("TransferInvoiceHelper.isCancelation");
	}

	public static boolean isInputTax(TransferInvoice transferInvoice) {
		throw new UnsupportedOperationException("TransferInvoiceHelper.isInputTax");
	}
}
