package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;

public interface IFinancePaymentSessionPersistencyManager {

	FinancePaymentSession[] getSessionsByOpenItemAllocation(OpenItemAllocation arg0);

	void getSessionsByOpenItem(OpenItem arg0);
}
