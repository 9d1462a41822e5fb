/*
 * Derives a transaction subtype from four stored values captured in the constructor. toModel
 * decides first on the transaction type and consults the category, payment flag or final-invoice
 * flag only where that type needs them.
 */
package com.dravodor.accounting.servantimpl.transactionsearch;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionSubtype;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;

/**
 * The subtype of a stored transaction from its type, document category, payment flag and
 * down-payment-final-invoice flag (the values of its NLTRANSACTION_T row).
 */
public class TransactionSubtypeMapper {

	private final boolean mPayment;
	private final DocumentCategoryType mCategory;
	private final boolean mDownPaymentFinalInvoice;
	private final TransactionType mType;

	public TransactionSubtypeMapper(boolean payment, DocumentCategoryType category, boolean downPaymentFinalInvoice, TransactionType type) {
		mPayment = payment;
		mCategory = category;
		mDownPaymentFinalInvoice = downPaymentFinalInvoice;
		mType = type;
	}

	/**
	 * Returns null when no type was given; any type not listed below falls through to the nominal
	 * ledger subtype.
	 */
	public TransactionSubtype toModel() {
		if (mType == null) {
			return null;
		}
		switch (mType) {
			case INVOICE_RECEIVABLE:
				// The down-payment final-invoice flag wins over the category, so a flagged
				// document in the sales credit note category still maps to
				// DOWN_PAYMENT_FINAL_INVOICE.
				if (mDownPaymentFinalInvoice) {
					return TransactionSubtype.DOWN_PAYMENT_FINAL_INVOICE;
				}
				return mCategory == DocumentCategoryType.SALESCREDITNOTES ? TransactionSubtype.SALES_CREDIT_NOTE : TransactionSubtype.SALES_INVOICE;
			case INVOICE_PAYABLE:
				if (mDownPaymentFinalInvoice) {
					return TransactionSubtype.DOWN_PAYMENT_FINAL_INVOICE;
				}
				return mCategory == DocumentCategoryType.PURCHASECREDITNOTES ? TransactionSubtype.PURCHASE_CREDIT_NOTE
						: TransactionSubtype.PURCHASE_INVOICE;
			case PURCHASE_REGISTER_INVOICE:
				return TransactionSubtype.PURCHASE_REGISTER_INVOICE;
			case CASH_TRANSACTION:
				// Example: a CASH_TRANSACTION with the payment flag true maps to CASH_PAYMENT and
				// with false to CASH_RECEIPT; the category plays no part here.
				return mPayment ? TransactionSubtype.CASH_PAYMENT : TransactionSubtype.CASH_RECEIPT;
			case CASH_TRANSFER:
				return TransactionSubtype.CASH_TRANSFER;
			case CHEQUE_DEPOSIT:
				return TransactionSubtype.CHEQUE_DEPOSIT;
			case PERSONAL_ACCOUNT_ADJUSTMENT:
				return TransactionSubtype.PERSONAL_ACCOUNT_ADJUSTMENT;
			default:
				return TransactionSubtype.NOMINAL_LEDGER_TRANSACTION;
		}
	}
}
