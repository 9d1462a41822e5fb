/*
 * Exposes a purchase invoice register status and two replace operations: prepareReplace, with no
 * argument, and replaceWith, which takes the PurchaseRegisterInvoice.
 * PurchaseRegisterReplacerFactory.getReplacer is declared to return this type.
 */
package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.accounting.domain.purchaseregister.PurchaseRegisterInvoice;

public class AbstractPurchaseRegisterReplacer {
	private com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus mStatus;


	public com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus getStatus() {
		return mStatus;
	}

	public void prepareReplace() {
		throw new UnsupportedOperationException("AbstractPurchaseRegisterReplacer.prepareReplace");
	}

	public void replaceWith(PurchaseRegisterInvoice purchaseRegisterInvoice) {
		throw new UnsupportedOperationException("AbstractPurchaseRegisterReplacer.replaceWith");
	}
}
