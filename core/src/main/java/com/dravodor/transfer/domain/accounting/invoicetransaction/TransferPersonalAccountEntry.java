/*
 * Carries the personal account line of an imported invoice: down payment data, the open item or
 * instalment open items, and two back-links. One link points to the owning TransferInvoice, the
 * other to the same record as a plain TransferTransaction. TransferInvoice.setPersonalAccountEntry
 * fills both links, and getCancelAmount reads the foreign or base amount inherited from
 * TransferNLEntry.
 */
package com.dravodor.transfer.domain.accounting.invoicetransaction;

import java.math.BigDecimal;

public class TransferPersonalAccountEntry extends com.dravodor.transfer.domain.accounting.transaction.TransferNLEntry {
	private BigDecimal mDownPaymentDiscountAmount;
	private String mDownPaymentTaxCodeID;
	private TransferOpenItem[] mInstalmentOIs;
	private TransferInvoice mInvoice;
	private boolean mIsDownPayment;
	private TransferOpenItem mOpenItem;
	/**
	 * Kept apart from mInvoice so that code working on any TransferTransaction can reach the
	 * owner. setInvoice leaves this field unchanged, so setting one link alone leaves the two with
	 * different values.
	 */
	private com.dravodor.transfer.domain.accounting.transaction.TransferTransaction mTransaction;


	public BigDecimal getDownPaymentDiscountAmount() {
		return mDownPaymentDiscountAmount;
	}

	public String getDownPaymentTaxCodeID() {
		return mDownPaymentTaxCodeID;
	}

	public TransferOpenItem[] getInstalmentOIs() {
		return mInstalmentOIs;
	}

	public TransferInvoice getInvoice() {
		return mInvoice;
	}

	public boolean getIsDownPayment() {
		return mIsDownPayment;
	}

	public TransferOpenItem getOpenItem() {
		return mOpenItem;
	}

	public com.dravodor.transfer.domain.accounting.transaction.TransferTransaction getTransaction() {
		return mTransaction;
	}

	public void setTransaction(com.dravodor.transfer.domain.accounting.transaction.TransferTransaction transaction) {
		mTransaction = transaction;
	}

	public void setDownPaymentDiscountAmount(BigDecimal value) {
		mDownPaymentDiscountAmount = value;
	}

	public void setDownPaymentTaxCodeID(String value) {
		mDownPaymentTaxCodeID = value;
	}

	public void setInstalmentOIs(TransferOpenItem[] value) {
		mInstalmentOIs = value;
	}

	public void setInvoice(TransferInvoice value) {
		mInvoice = value;
	}

	public void setIsDownPayment(boolean value) {
		mIsDownPayment = value;
	}

	public void setOpenItem(TransferOpenItem value) {
		mOpenItem = value;
	}
}
