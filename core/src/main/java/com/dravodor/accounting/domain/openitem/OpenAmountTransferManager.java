package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatus;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import java.math.BigDecimal;

/**
 * Moves the open amount of an item whose status transferred it to another nominal account (the
 * account of transfer of its current status) when the item is settled by an allocation.
 */
public class OpenAmountTransferManager {

	private final OpenItem mOpenItem;

	public OpenAmountTransferManager(OpenItem openItem) {
		mOpenItem = openItem;
	}

	public void backTransfer(GeneratePaymentRemittance generatePaymentRemittance) {
		throw new UnsupportedOperationException("OpenAmountTransferManager.backTransfer");
	}

	/**
	 * Transfers the amount settled by the allocation (back) between the account of transfer and the
	 * control account. Nothing is to be moved when the amount is zero or the status names no account
	 * of transfer.
	 */
	public void transfer(OpenItemAllocation openItemAllocation, BigDecimal amount, boolean backTransfer) {
		if (amount == null || amount.signum() == 0 || mOpenItem.getCurrentStatus() == null
				|| mOpenItem.getCurrentStatus().getAccountOfTransfer() == null) {
			return;
		}
		throw new UnsupportedOperationException("OpenAmountTransferManager.transfer: posting to the account of transfer");
	}

	public NLAccountCompanySetting transfer(GeneratePaymentRemittance generatePaymentRemittance, OpenItemStatus openItemStatus) {
		throw new UnsupportedOperationException("OpenAmountTransferManager.transfer");
	}
}
