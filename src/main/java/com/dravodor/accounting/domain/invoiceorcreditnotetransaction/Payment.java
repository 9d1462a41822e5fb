/*
 * Collects the allocation amounts of one open-item allocation under a process id. A running total
 * of their signed foreign settlement amounts is kept as amounts are added.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper object that represents payment details for given invoice
 */
class Payment {
    private final OpenItemAllocation mOpenItemAllocation;
    /**
     * Starts at zero and is kept in step with the list only through add. An amount put directly
     * into the list returned by getAllocationAmounts is not counted.
     */
    private BigDecimal mPaymentTotalWithSign;
    private final List<AllocationAmount> mAllocationAmounts;
    private final String mProcessId;

    Payment(OpenItemAllocation openItemAllocation, String processId) {
        mOpenItemAllocation = openItemAllocation;
        mAllocationAmounts = new ArrayList<>();
        mPaymentTotalWithSign = BigDecimal.ZERO;
        mProcessId = processId;
    }

    void add(AllocationAmount allocationAmount) {
        mAllocationAmounts.add(allocationAmount);
        // For example, adding amounts of 100 and then -30 gives a total of 70.
        mPaymentTotalWithSign = mPaymentTotalWithSign.add(allocationAmount.getForeignSettlementAmountWithSign());
    }

    OpenItemAllocation getOpenItemAllocation() {
        return mOpenItemAllocation;
    }

    List<AllocationAmount> getAllocationAmounts() {
        return mAllocationAmounts;
    }

    BigDecimal getPaymentTotalWithSign() {
        return mPaymentTotalWithSign;
    }

    String getProcessId() {
        return mProcessId;
    }
}
