/*
 * Invoice allocation type; declares nothing beyond what IAllocationBase provides.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.openitemallocationbase.IAllocationBase;

public interface IInvoiceAllocation extends IAllocationBase {
}
