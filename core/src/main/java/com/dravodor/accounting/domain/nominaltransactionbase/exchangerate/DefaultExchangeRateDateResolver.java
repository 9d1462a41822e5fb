package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import java.util.Date;

public class DefaultExchangeRateDateResolver {

	/**
	 * Only the three invoice and three cash or cheque types use date1 or date2; the result is null
	 * only when the chosen date and date are null.
	 */
	public static Date resolve(Date date, Date date1, Date date2, TransactionType transactionType) {
		// invoices convert at their document date, cash and cheque transactions at their value date;
		// the transaction date serves where the date is missing
		if (transactionType == TransactionType.INVOICE_PAYABLE || transactionType == TransactionType.INVOICE_RECEIVABLE
				|| transactionType == TransactionType.PURCHASE_REGISTER_INVOICE) {
			return date1 != null ? date1 : date;
		}
		if (transactionType == TransactionType.CASH_TRANSACTION || transactionType == TransactionType.CHEQUE_DEPOSIT
				|| transactionType == TransactionType.CASH_TRANSFER) {
			return date2 != null ? date2 : date;
		}
		// Every other type, and a null type, uses date.
		return date;
	}
}
