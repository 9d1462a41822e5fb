package com.dravodor.transfer.domain.accounting.invoicetransaction;

import java.math.BigDecimal;

/** Questions on an imported transfer invoice. */
public class TransferInvoiceHelper {

	/**
	 * The amount the cancellation must match: the amount of the personal account line in the
	 * currency of the invoice (the foreign amount when one is given), with the sign of the record.
	 */
	public static BigDecimal getCancelAmount(TransferInvoice transferInvoice) {
		// The invoice must have a personal account line here.
		TransferPersonalAccountEntry entry = transferInvoice.getPersonalAccountEntry();
		// A zero foreign amount counts as none and falls back to the base amount; the sign is
		// kept. For example, foreign 0 and base -119.00 give -119.00, and neither amount gives
		// zero.
		BigDecimal amount = entry.getForeignAmount() != null && entry.getForeignAmount().signum() != 0 ? entry.getForeignAmount()
				: entry.getBaseAmount();
		return amount == null ? BigDecimal.ZERO : amount;
	}

	/** the record cancels an invoice posted before */
	public static boolean isCancelation(TransferInvoice transferInvoice) {
		return transferInvoice.isCancel();
	}

	/** purchase invoices (of suppliers, also of the purchase invoice register) carry input tax */
	public static boolean isInputTax(TransferInvoice transferInvoice) {
		// The register flag counts on its own, whatever the side of the record.
		return transferInvoice.isSupplierInvoice() || transferInvoice.isPurchaseRegister();
	}
}
