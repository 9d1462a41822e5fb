package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominaltransactionbase.ProcessingStatus.TransactionStatusType;

/**
 * The usages of a stored transaction that block amending a single field of it (an amount, an
 * account ...); each usage is one processing status of the transaction.
 */
public class TransactionUsageChecker {

	/**
	 * Only static members, so there are no instances.
	 */
	private TransactionUsageChecker() {
	}

	/**
	 * Each usage stands for exactly one status type. The VAT return and EC sales list usages are
	 * named differently from their status types.
	 */
	public enum TransactionUsageType {
		JOURNALISED(TransactionStatusType.JOURNALISED),
		CANCELLATION(TransactionStatusType.CANCELLATION),
		CANCELLED(TransactionStatusType.CANCELLED),
		HAS_ALLOCATED_ITEM(TransactionStatusType.HAS_ALLOCATED_ITEM),
		HAS_ITEM_INCLUDED_IN_VAT_RETURN(TransactionStatusType.CREATED_VAT_RETURN),
		HAS_ITEM_INCLUDED_IN_EC_SALES_LIST(TransactionStatusType.CREATED_EC_SALES_LIST),
		HAS_OPEN_ITEM_PAID_BY_SPLIT_PAYMENT(TransactionStatusType.HAS_OPEN_ITEM_PAID_BY_SPLIT_PAYMENT);

		private final TransactionStatusType mStatusType;

		TransactionUsageType(TransactionStatusType statusType) {
			mStatusType = statusType;
		}

		public TransactionStatusType getStatusType() {
			return mStatusType;
		}
	}

	/** the processing states to check for the given usages, in the same order */
	public static TransactionStatusType[] toStatusTypes(TransactionUsageType[] usages) {
		// The order and duplicates are kept; an empty array gives an empty array.
		TransactionStatusType[] types = new TransactionStatusType[usages.length];
		for (int i = 0; i < usages.length; i++) {
			types[i] = usages[i].getStatusType();
		}
		return types;
	}
}
