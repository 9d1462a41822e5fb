/*
 * Invoice allocation amount type; declares nothing beyond IInvoiceAllocationAmountBase.
 */
package com.dravodor.accounting.domain.invoiceallocation;

public interface IInvoiceAllocationAmount extends IInvoiceAllocationAmountBase {
}
