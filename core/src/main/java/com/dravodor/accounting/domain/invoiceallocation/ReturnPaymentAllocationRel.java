package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The link of a payment allocation to the return payment allocation that booked the payment back
 * and, if the payment was posted back, to the reversal allocation (RETPAYALLOCREL_T). Saved after
 * the allocations, so that all three have their object ids.
 */
public class ReturnPaymentAllocationRel extends PersistentObject {
	static final int PRIORITY = 9;

	private final OpenItemAllocation mPayment;
	private final OpenItemAllocation mReturnPayment;
	private final OpenItemAllocation mReversalPayment;

	/**
	 * Payment and return payment must be set because save reads their object ids. The reversal may
	 * be null.
	 */
	ReturnPaymentAllocationRel(OpenItemAllocation payment, OpenItemAllocation returnPayment, OpenItemAllocation reversalPayment) {
		super(PRIORITY);
		mPayment = payment;
		mReturnPayment = returnPayment;
		mReversalPayment = reversalPayment;
	}

	/**
	 * Only saving is implemented; links are removed through
	 * ReturnPaymentAllocationRelPersistencyManager.deleteAll.
	 */
	@Override
	protected void saveImpl() {
		ReturnPaymentAllocationRelPersistencyManager.save(this);
	}

	OpenItemAllocation getPayment() {
		return mPayment;
	}

	OpenItemAllocation getReturnPayment() {
		return mReturnPayment;
	}

	OpenItemAllocation getReversalPayment() {
		return mReversalPayment;
	}
}
