/*
 * Statuses of a register invoice; NONE is reported when it has no workflow step.
 */
package com.dravodor.accounting.domain.purchaseregister;

public enum PurchaseInvoiceRegisterStatus {
	NEW,
	NONE,
	POSTED_WITHOUT_VERIFICATION;

}
