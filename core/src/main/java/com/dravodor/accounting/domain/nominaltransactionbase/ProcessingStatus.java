package com.dravodor.accounting.domain.nominaltransactionbase;

import java.util.Optional;

public class ProcessingStatus {

	public ProcessingStatus(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("ProcessingStatus.<init>");
	}

	public Optional<ProcessingStatus.TransactionStatusType> findFirst(ProcessingStatus.TransactionStatusType[] transactionStatusType) {
		throw new UnsupportedOperationException("ProcessingStatus.findFirst");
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
