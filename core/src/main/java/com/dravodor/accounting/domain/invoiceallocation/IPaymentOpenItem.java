/*
 * Empty interface IPaymentOpenItem; implementing it requires no methods at all.
 */
package com.dravodor.accounting.domain.invoiceallocation;

public interface IPaymentOpenItem {
}
