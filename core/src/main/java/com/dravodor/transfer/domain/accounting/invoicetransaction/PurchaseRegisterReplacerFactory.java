/*
 * A single static lookup that takes a transfer invoice and is declared to return an
 * AbstractPurchaseRegisterReplacer.
 */
package com.dravodor.transfer.domain.accounting.invoicetransaction;

public class PurchaseRegisterReplacerFactory {

	public static AbstractPurchaseRegisterReplacer getReplacer(TransferInvoice transferInvoice) {
		throw new UnsupportedOperationException("PurchaseRegisterReplacerFactory.getReplacer");
	}
}
