package com.dravodor.accounting.domain.openitemallocationbase;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.RemainderOpenItem;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Allocation numbers: the open items settled with each other carry one common number. An
 * allocation draws one number from the finance setup's allocation sequence (once, see
 * {@link OpenItemAllocation#getSequenceNumberForAllocationNumber()}) and gives it to its open items
 * that have none yet; an open item keeps its number while it has allocation amounts and loses it
 * when the last one is removed.
 */
public class AllocationNumberManager {

	/**
	 * the allocation number of the open item after an allocation amount was added to
	 * ({@code addToAllocation}) or removed from it
	 */
	public static String getAllocationNumber(OpenItem openItem, boolean addToAllocation) throws BusinessDomainException {
		// An item without allocation amounts never keeps a number, even one stored earlier.
		AllocationAmount[] amounts = openItem.getAllocationAmounts();
		if (amounts == null || amounts.length == 0) {
			return null;
		}
		// An existing number is kept whether the amount was added or removed.
		if (!StringMapper.isNullString(openItem.getAllocationNumber())) {
			return openItem.getAllocationNumber();
		}
		// A removal never hands out a new number.
		if (!addToAllocation) {
			return null;
		}
		// A new number comes from the allocation of the last amount in the array.
		OpenItemAllocation allocation = amounts[amounts.length - 1].getOpenItemAllocation();
		return allocation == null ? null : allocation.getSequenceNumberForAllocationNumber();
	}

	/**
	 * the number for the remainder open items of the allocation: the number one of them already
	 * has, else the allocation's number
	 */
	public static String getAllocationNumberForRemainderOpenItem(OpenItemAllocation allocation) throws BusinessDomainException {
		// The first remainder that is allocated and already has a number supplies it, so all
		// remainders share one number.
		for (RemainderOpenItem remainder : allocation.getRemainderOpenItems()) {
			OpenItem openItem = remainder.getOpenItem();
			if (openItem != null && openItem.getIsAllocated() && !StringMapper.isNullString(openItem.getAllocationNumber())) {
				return openItem.getAllocationNumber();
			}
		}
		return allocation.getSequenceNumberForAllocationNumber();
	}

	/** the next number of the finance setup's allocation sequence, in the allocation's financial year */
	public static String getSequenceNumberForAllocationNumber(OpenItemAllocation allocation) throws BusinessDomainException {
		SequenceNo sequenceNo = allocation.getFinanceSetup().getSequenceNoForAllocation();
		// Without an allocation sequence in the finance setup no number can be drawn, so this is
		// an error rather than a null number.
		if (sequenceNo == null) {
			throw ExceptionMapper.makeApplicationException(
				"no sequence number for allocation numbers in the finance setup " + allocation.getFinanceSetup().getObjectid());
		}
		// Each call draws the next number from the sequence.
		return sequenceNo.getNextNumber(allocation.getFinancialYear(), allocation.getAllocationDate(), true);
	}
}
