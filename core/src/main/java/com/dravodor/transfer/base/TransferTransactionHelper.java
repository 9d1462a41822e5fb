package com.dravodor.transfer.base;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferInvoice;
import java.util.Date;

public class TransferTransactionHelper {

	public static Batch getBatch(TransferInvoice transferInvoice) {
		throw new UnsupportedOperationException("TransferTransactionHelper.getBatch");
	}

	public static Date getFirstOpenDay(FinancialYear financialYear, TransferInvoice transferInvoice) {
		throw new UnsupportedOperationException("TransferTransactionHelper.getFirstOpenDay");
	}

	public static boolean isCustomer(TransferInvoice transferInvoice) {
		throw new UnsupportedOperationException("TransferTransactionHelper.isCustomer");
	}
}
