package com.dravodor.framework.domain.transfer;

/** The settings of the transaction import (transfer) as read from TRANSFERCONFIG_T. */
public class TransferConfig {

	/**
	 * The getters read this row each time, so later changes to the container show through.
	 */
	private final TransferconfigContainer mRow;

	/**
	 * Package-private: only the persistency manager builds it, from the stored row or from a fresh
	 * all-false container.
	 */
	TransferConfig(TransferconfigContainer row) {
		mRow = row;
	}

	/** a reverse transaction takes the sequence number of the imported transaction */
	public boolean getUseSequenceNumberOfImportForReverseTransaction() {
		return mRow.usesequencenumberofimportforreversetransaction;
	}

	/** imported purchase invoices go into the purchase invoice register */
	public boolean isPurchaseInvoiceRegisterImport() {
		return mRow.purchaseinvoiceregisterimport;
	}

	public boolean getCheckConversionRate() {
		return mRow.checkconversionrate;
	}

	public boolean getCopyNameIntoDescription() {
		return mRow.copynameintodescription;
	}

	public boolean getAllocatePayments() {
		return mRow.allocatepayments;
	}

	public boolean getIgnoreMissingOpenItem() {
		return mRow.ignoremissingopenitem;
	}

	public boolean getPostInNextFreePeriod() {
		return mRow.postinnextfreeperiod;
	}

	public boolean getCancelAllocatedOpenItem() {
		return mRow.cancelallocatedopenitem;
	}
}
