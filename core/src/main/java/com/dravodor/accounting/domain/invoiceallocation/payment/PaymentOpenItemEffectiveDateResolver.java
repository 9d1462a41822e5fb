package com.dravodor.accounting.domain.invoiceallocation.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import java.util.Date;

public class PaymentOpenItemEffectiveDateResolver {

	public static Date resolve(OpenItem openItem) {
		throw new UnsupportedOperationException("PaymentOpenItemEffectiveDateResolver.resolve");
	}
}
