package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class DownPaymentRequestOpenItem extends PersistentObject {
	static final int PRIORITY = 5;

	private OpenItem mDownPaymentRequest;
	private BigDecimal mInvoiceAmount;
	private InvoiceTransaction mInvoiceTransaction;
	private int mSortNo;


	public DownPaymentRequestOpenItem() {
		super(PRIORITY);
	}

	public DownPaymentRequestOpenItem(InvoiceTransaction invoiceTransaction) {
		super(PRIORITY);
		throw new UnsupportedOperationException("DownPaymentRequestOpenItem.<init>");
	}

	public OpenItem getDownPaymentRequest() {
		return mDownPaymentRequest;
	}

	public BigDecimal getInvoiceAmount() {
		return mInvoiceAmount;
	}

	public InvoiceTransaction getInvoiceTransaction() {
		return mInvoiceTransaction;
	}

	public void setDownPaymentRequest(OpenItem openItem) {
		mDownPaymentRequest = openItem;
	}

	public void setInvoiceTransaction(InvoiceTransaction invoiceTransaction) {
		mInvoiceTransaction = invoiceTransaction;
	}

	public void setSortNo(int iValue) {
		mSortNo = iValue;
	}
}
