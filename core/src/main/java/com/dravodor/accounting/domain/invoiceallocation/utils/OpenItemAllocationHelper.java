package com.dravodor.accounting.domain.invoiceallocation.utils;

import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationRemainderOpenItemData;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.openitem.OpenItem;
import java.util.List;

public class OpenItemAllocationHelper {

	public static void addToAdjustmentTransactions(List<PersonalAccountAdjustmentTransaction> list, PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction) {
		throw new UnsupportedOperationException("OpenItemAllocationHelper.addToAdjustmentTransactions");
	}

	public static OpenItem createRemainderOpenItem(InvoiceAllocationRemainderOpenItemData invoiceAllocationRemainderOpenItemData) {
		throw new UnsupportedOperationException("OpenItemAllocationHelper.createRemainderOpenItem");
	}
}
