/*
 * Resolves when an allocation's payment takes effect, asking the open-item resolver only when both
 * the payment receipt and its open item are present.
 */
package com.dravodor.accounting.domain.invoiceallocation.resolver;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import java.util.Date;

public class InvoiceAllocationPaymentEffectiveDateResolver {

	public static Date resolve(OpenItemAllocation openItemAllocation) {
		// the date of the payment of the allocation, without a payment the allocation date
		if (openItemAllocation.getPaymentReceipt() != null && openItemAllocation.getPaymentReceipt().getOpenItem() != null) {
			java.util.Date date = com.dravodor.accounting.domain.invoiceallocation.payment.PaymentOpenItemEffectiveDateResolver
					.resolve(openItemAllocation.getPaymentReceipt().getOpenItem());
			// A null from the open-item resolver falls through to the allocation date as well.
			if (date != null) {
				return date;
			}
		}
		return openItemAllocation.getAllocationDate();
	}
}
