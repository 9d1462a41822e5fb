/*
 * Answers whether a transaction is in a given processing status by mapping each status type to one
 * query on the wrapped transaction, and picks the first holding type from a list in the caller's
 * order. A new transaction holds none of the types. Nothing is cached, so each answer reflects the
 * transaction at the moment of the call.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import java.util.Optional;

/** Which processing states of a transaction (journalized, cancelled, allocated items ...) hold. */
public class ProcessingStatus {

	private final NominalTransactionBase mTransaction;

	public ProcessingStatus(NominalTransactionBase transaction) {
		mTransaction = transaction;
	}

	/** the first of the given states that holds for the transaction */
	public Optional<ProcessingStatus.TransactionStatusType> findFirst(ProcessingStatus.TransactionStatusType[] types) {
		// Array order is priority: given {JOURNALISED, CANCELLED} where both hold, JOURNALISED is
		// returned; an empty array gives an empty Optional.
		for (TransactionStatusType type : types) {
			if (holds(type)) {
				return Optional.of(type);
			}
		}
		return Optional.empty();
	}

	public boolean holds(TransactionStatusType type) {
		// Checked before the switch, so an unsaved transaction is not queried at all and even
		// CANCELLATION reports false for it.
		if (mTransaction.isNew()) {
			return false;
		}
		switch (type) {
			case CANCEL:
			case CANCELLATION:
				return mTransaction.isCancellation();
			case CANCELLED:
				// Only the original side counts as cancelled; the reversing transaction itself
				// answers CANCELLATION instead.
				return !mTransaction.isCancellation() && mTransaction.getReverseTransactionBase() != null;
			case CREATED_CHAMBER_CONTRIBUTION:
				return mTransaction.createdChamberContribution();
			case CREATED_EC_SALES_LIST:
				return mTransaction.createdECSalesList();
			case CREATED_VAT_RETURN:
				return mTransaction.createdTaxReturnReport();
			case HAS_ALLOCATED_DOWN_PAYMENT_ITEM:
				return mTransaction.hasAllocatedDownPaymentItem();
			case HAS_ALLOCATED_ITEM:
				return mTransaction.hasAllocatedItem();
			case HAS_ALLOCATED_NLACCOUNT_ITEM:
				return mTransaction.hasAllocatedNLAccountItem();
			case HAS_ITEM_INCLUDED_IN_INSTALMENT:
				return mTransaction.hasItemIncludedInInstalment();
			case HAS_ITEM_INCLUDED_IN_PAYMENT_SESSION:
				return mTransaction.hasItemIncludedInPaymentSession();
			case HAS_OPEN_ITEM_PAID_BY_SPLIT_PAYMENT:
				return mTransaction.hasOpenItemPaidBySplitPayment();
			case HAS_RECONCILED_ITEM:
				return mTransaction.hasReconciledItem();
			case JOURNALISED:
				return mTransaction.getIsJournalized();
			case VAT_RETURN_CLOSED:
				return mTransaction.isVATReturnClosed();
			// Reached by no current constant; a constant added later without its own case would
			// hold for no transaction.
			default:
				return false;
		}
	}

	public static enum TransactionStatusType {
		CANCEL,
		CANCELLATION,
		CANCELLED,
		CREATED_CHAMBER_CONTRIBUTION,
		CREATED_EC_SALES_LIST,
		CREATED_VAT_RETURN,
		HAS_ALLOCATED_DOWN_PAYMENT_ITEM,
		HAS_ALLOCATED_ITEM,
		HAS_ALLOCATED_NLACCOUNT_ITEM,
		HAS_ITEM_INCLUDED_IN_INSTALMENT,
		HAS_ITEM_INCLUDED_IN_PAYMENT_SESSION,
		HAS_OPEN_ITEM_PAID_BY_SPLIT_PAYMENT,
		HAS_RECONCILED_ITEM,
		JOURNALISED,
		VAT_RETURN_CLOSED;
	}
}
