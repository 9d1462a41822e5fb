package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatus;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import java.math.BigDecimal;

public class OpenAmountTransferManager {

	public OpenAmountTransferManager(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenAmountTransferManager.<init>");
	}

	public void backTransfer(GeneratePaymentRemittance generatePaymentRemittance) {
		throw new UnsupportedOperationException("OpenAmountTransferManager.backTransfer");
	}

	public void transfer(OpenItemAllocation openItemAllocation, BigDecimal bigDecimal, boolean bValue) {
		throw new UnsupportedOperationException("OpenAmountTransferManager.transfer");
	}

	public NLAccountCompanySetting transfer(GeneratePaymentRemittance generatePaymentRemittance, OpenItemStatus openItemStatus) {
		throw new UnsupportedOperationException("OpenAmountTransferManager.transfer");
	}
}
