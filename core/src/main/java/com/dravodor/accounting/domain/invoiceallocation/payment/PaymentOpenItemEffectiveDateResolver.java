package com.dravodor.accounting.domain.invoiceallocation.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import java.util.Date;

public class PaymentOpenItemEffectiveDateResolver {

	public static Date resolve(OpenItem openItem) {
		// a payment counts from its value date, without one from its document date
		return openItem == null ? null
				: com.dravodor.accounting.domain.openitembase.OpenItemHelper.getPaymentDate(true, openItem.getValueDate(), openItem.getDocumentDate());
	}
}
