package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import java.math.BigDecimal;

public class OpenItemCurrentStatus {
	private OpenItemAllocation[] mCurrentOpenItemAllocations;
	private OpenItemStatusType mLastPaymentStatusType;
	private BigDecimal mPaymentSettlement;
	private OpenItemStatusType mStatusType;
	private BigDecimal mTransferredAmount;


	public OpenItemCurrentStatus(OpenItemStatusType openItemStatusType, NLAccountCompanySetting nLAccountCompanySetting, BigDecimal bigDecimal, OpenItemStatusType openItemStatusType3, BigDecimal bigDecimal4) {
		throw new UnsupportedOperationException("OpenItemCurrentStatus.<init>");
	}

	public OpenItemCurrentStatus(OpenItemStatusType openItemStatusType) {
		throw new UnsupportedOperationException("OpenItemCurrentStatus.<init>");
	}

	public void addCurrentOpenItemAllocation(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("OpenItemCurrentStatus.addCurrentOpenItemAllocation");
	}

	public OpenItemAllocation[] getCurrentOpenItemAllocations() {
		return mCurrentOpenItemAllocations;
	}

	public OpenItemStatusType getLastPaymentStatusType() {
		return mLastPaymentStatusType;
	}

	public BigDecimal getPaymentSettlement() {
		return mPaymentSettlement;
	}

	public OpenItemStatusType getStatusType() {
		return mStatusType;
	}

	public BigDecimal getTransferredAmount() {
		return mTransferredAmount;
	}

	public boolean isCurrentOpenItemAllocation(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("OpenItemCurrentStatus.isCurrentOpenItemAllocation");
	}

	public void removeCurrentOpenItemAllocation(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("OpenItemCurrentStatus.removeCurrentOpenItemAllocation");
	}

	public void setStatusType(OpenItemStatusType openItemStatusType) {
		mStatusType = openItemStatusType;
	}

	public void setTransferredAmount(BigDecimal bigDecimal) {
		mTransferredAmount = bigDecimal;
	}

	public boolean updateOpenItemAllocationRequired() {
		throw new UnsupportedOperationException("OpenItemCurrentStatus.updateOpenItemAllocationRequired");
	}
}
