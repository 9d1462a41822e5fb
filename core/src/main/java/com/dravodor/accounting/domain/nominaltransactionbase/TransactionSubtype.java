package com.dravodor.accounting.domain.nominaltransactionbase;

/** The kind of a transaction as the transaction search shows it: its type refined by category and use. */
public enum TransactionSubtype {
	/**
	 * Finer than TransactionType: invoices by sales or purchase and invoice or credit note, cash
	 * by payment or receipt.
	 */
	SALES_INVOICE,
	SALES_CREDIT_NOTE,
	PURCHASE_INVOICE,
	PURCHASE_CREDIT_NOTE,
	DOWN_PAYMENT_FINAL_INVOICE,
	PURCHASE_REGISTER_INVOICE,
	CASH_PAYMENT,
	CASH_RECEIPT,
	CASH_TRANSFER,
	CHEQUE_DEPOSIT,
	NOMINAL_LEDGER_TRANSACTION,
	PERSONAL_ACCOUNT_ADJUSTMENT;
}
