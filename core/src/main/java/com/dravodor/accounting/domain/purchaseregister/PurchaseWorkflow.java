package com.dravodor.accounting.domain.purchaseregister;

import java.util.Date;

public class PurchaseWorkflow {
	private Date mDate;
	private String mEmailAddress;
	private String mNote;
	private String mSentFrom;
	private String mSentTo;
	private Object mStatus;


	public PurchaseWorkflow(PurchaseRegisterInvoice purchaseRegisterInvoice) {
		throw new UnsupportedOperationException("PurchaseWorkflow.<init>");
	}

	public void setDate(Date date) {
		mDate = date;
	}

	public void setEmailAddress(String string) {
		mEmailAddress = string;
	}

	public void setNote(String string) {
		mNote = string;
	}

	public void setSentFrom(String string) {
		mSentFrom = string;
	}

	public void setSentTo(String string) {
		mSentTo = string;
	}

	public void setStatus(Object object) {
		mStatus = object;
	}
}
