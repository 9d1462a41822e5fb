package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The payment status of an open item (stored with the item): the status, for file and cheque
 * states the account the open amount was transferred to and the amount, the status and settlement
 * of the last payment, and the allocations made while the status holds (OISTATUSALLOC_T).
 */
public class OpenItemCurrentStatus {
	/**
	 * The status the item is in now; the transfer account and amount are only filled for the file
	 * and cheque states.
	 */
	private OpenItemStatusType mStatusType;
	private NLAccountCompanySetting mAccountOfTransfer;
	private BigDecimal mTransferredAmount;
	private OpenItemStatusType mLastPaymentStatusType;
	private BigDecimal mPaymentSettlement;
	private String mOidOpenItem;
	private List<OpenItemAllocation> mCurrentOpenItemAllocations;
	/**
	 * Only add and remove set this flag; reading the stored allocations does not.
	 */
	private boolean mAllocationsChanged;

	/**
	 * Any argument except the status may be null; the one-argument constructor passes null for all
	 * of them.
	 */
	public OpenItemCurrentStatus(OpenItemStatusType statusType, NLAccountCompanySetting accountOfTransfer, BigDecimal transferredAmount,
			OpenItemStatusType lastPaymentStatusType, BigDecimal paymentSettlement) {
		mStatusType = statusType;
		mAccountOfTransfer = accountOfTransfer;
		mTransferredAmount = transferredAmount;
		mLastPaymentStatusType = lastPaymentStatusType;
		mPaymentSettlement = paymentSettlement;
	}

	public OpenItemCurrentStatus(OpenItemStatusType statusType) {
		this(statusType, null, null, null, null);
	}

	/** the stored status of the open item; its allocations are read on first use */
	void setOidOpenItem(String oidOpenItem) {
		mOidOpenItem = oidOpenItem;
	}

	/**
	 * The list is built once. If the oid was already set, the stored allocations are loaded into
	 * it. An oid set after the first call is never used to reload.
	 */
	private List<OpenItemAllocation> allocations() {
		if (mCurrentOpenItemAllocations == null) {
			mCurrentOpenItemAllocations = new ArrayList<>();
			if (mOidOpenItem != null) {
				mCurrentOpenItemAllocations.addAll(OpenItemStatusAllocationPersistencyManager.getOpenItemAllocations(mOidOpenItem));
			}
		}
		return mCurrentOpenItemAllocations;
	}

	public void addCurrentOpenItemAllocation(OpenItemAllocation allocation) {
		// Adding a duplicate does nothing, so the change flag stays as it was.
		if (!isCurrentOpenItemAllocation(allocation)) {
			allocations().add(allocation);
			mAllocationsChanged = true;
		}
	}

	public OpenItemAllocation[] getCurrentOpenItemAllocations() {
		// This returns a new array, so changing it leaves the held list untouched.
		return allocations().toArray(new OpenItemAllocation[0]);
	}

	public boolean isCurrentOpenItemAllocation(OpenItemAllocation allocation) {
		for (OpenItemAllocation current : allocations()) {
			// A match is the same instance or an equal non-null object id. Two unsaved allocations
			// with null ids match only by identity.
			if (current == allocation || (current.getObjectid() != null && Objects.equals(current.getObjectid(), allocation.getObjectid()))) {
				return true;
			}
		}
		return false;
	}

	public void removeCurrentOpenItemAllocation(OpenItemAllocation allocation) {
		// Every matching entry is removed. The flag is set only if something was actually removed.
		if (allocations().removeIf(current -> current == allocation
				|| (current.getObjectid() != null && Objects.equals(current.getObjectid(), allocation.getObjectid())))) {
			mAllocationsChanged = true;
		}
	}

	/** whether the stored allocation rows must be written again */
	public boolean updateOpenItemAllocationRequired() {
		// Nothing here clears the flag, so it stays true after any add or remove.
		return mAllocationsChanged;
	}

	public NLAccountCompanySetting getAccountOfTransfer() {
		return mAccountOfTransfer;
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

	public void setStatusType(OpenItemStatusType statusType) {
		mStatusType = statusType;
	}

	public void setTransferredAmount(BigDecimal amount) {
		mTransferredAmount = amount;
	}
}
