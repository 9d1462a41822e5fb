package de.dravodor.accounting.domain.z4session;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;

public class Z4PaymentPersistencyManager {

	public static boolean isInZ4List(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("Z4PaymentPersistencyManager.isInZ4List");
	}
}
