/*
 * Carries one allocation as plain fields with getter and setter pairs and no checks: its
 * identifier, the open item it belongs to, when and how it was allocated, and whether it is a
 * cancellation.
 */
package com.branerix.igf.fi.model.invoiceallocation;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;

import java.util.Date;

/** One invoice allocation that touches an open item, as the client lists it. */
public class InvoiceAllocationModel {

	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * The open item is held as identifier text rather than as a model object.
	 */
	private String mOidOpenItem;

	/**
	 * java.util.Date is mutable, and the getter and setter pass the same instance, so changing
	 * that Date afterwards changes this model.
	 */
	private Date mAllocationDate;

	private InvoiceAllocationType mAllocationType;

	private boolean mCancellation;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public String getOidOpenItem() {
		return mOidOpenItem;
	}

	public void setOidOpenItem(String value) {
		mOidOpenItem = value;
	}

	public Date getAllocationDate() {
		return mAllocationDate;
	}

	public void setAllocationDate(Date value) {
		mAllocationDate = value;
	}

	public InvoiceAllocationType getAllocationType() {
		return mAllocationType;
	}

	public void setAllocationType(InvoiceAllocationType value) {
		mAllocationType = value;
	}

	public boolean isCancellation() {
		return mCancellation;
	}

	public void setCancellation(boolean value) {
		mCancellation = value;
	}
}
