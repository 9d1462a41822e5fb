package com.dravodor.transfer.domain.accounting.invoicetransaction;

import java.math.BigDecimal;

public class TransferPersonalAccountEntry {
	private String[] mAnalysisCodes;
	private String mDescription;
	private BigDecimal mDownPaymentDiscountAmount;
	private String mDownPaymentTaxCodeID;
	private TransferOpenItem[] mInstalmentOIs;
	private TransferInvoice mInvoice;
	private boolean mIsDownPayment;
	private TransferOpenItem mOpenItem;
	private com.dravodor.transfer.domain.accounting.transaction.TransferTransaction mTransaction;
	private boolean mDebit;


	public String[] getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public String getDescription() {
		return mDescription;
	}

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

	public boolean isDebit() {
		return mDebit;
	}

	public void setTransaction(com.dravodor.transfer.domain.accounting.transaction.TransferTransaction transaction) {
		mTransaction = transaction;
	}
}
