package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.openitem.OpenItem;

/** Finds the payment sessions that hold an open item or an invoice allocation (bean financePaymentSessionPersistencyManager). */
public interface IFinancePaymentSessionPersistencyManager
{
    /**
     * Both lookups return every session holding the item, so a caller may get several.
     */
    FinancePaymentSession[] getSessionsByOpenItem(OpenItem openItem);

    FinancePaymentSession[] getSessionsByOpenItemAllocation(OpenItemAllocation allocation);
}
