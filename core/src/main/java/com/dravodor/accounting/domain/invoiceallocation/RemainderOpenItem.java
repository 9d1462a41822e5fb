package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.openitem.OpenItem;

public class RemainderOpenItem {
	private Object mAdjustmentTransactions;
	private Object mAssociationAdjustment;
	private OpenItem mOpenItem;
	private String mAllocationNumberInAdjustments;


	public RemainderOpenItem(OpenItemAllocation openItemAllocation, OpenItem openItem) {
		throw new UnsupportedOperationException("RemainderOpenItem.<init>");
	}

	public RemainderOpenItem(RemainderOpenItem remainderOpenItem, OpenItemAllocation openItemAllocation, CancellationContext cancellationContext) {
		throw new UnsupportedOperationException("RemainderOpenItem.<init>");
	}

	public void adjustAssociationAdjustment() {
		throw new UnsupportedOperationException("RemainderOpenItem.adjustAssociationAdjustment");
	}

	public void adjustForeignCurrencyAdjustment(boolean bValue) {
		throw new UnsupportedOperationException("RemainderOpenItem.adjustForeignCurrencyAdjustment");
	}

	public void destroy() {
		throw new UnsupportedOperationException("RemainderOpenItem.destroy");
	}

	public Object getAdjustmentTransactions() {
		return mAdjustmentTransactions;
	}

	public Object getAssociationAdjustment() {
		return mAssociationAdjustment;
	}

	public OpenItem getOpenItem() {
		return mOpenItem;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("RemainderOpenItem.makeSaveable");
	}

	public void setAllocationNumberInAdjustments(String string) {
		mAllocationNumberInAdjustments = string;
	}

	public void setOpenItem(OpenItem openItem) {
		mOpenItem = openItem;
	}
}
