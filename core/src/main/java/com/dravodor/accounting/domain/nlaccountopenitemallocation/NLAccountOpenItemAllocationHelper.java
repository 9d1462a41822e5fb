package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;

/**
 * Allocations of open items on nominal ledger accounts. As a payment on a personal account (see
 * OpenItemAllocationHelper.createEmptyAllocation), a credit item not allocated yet is held by an
 * empty allocation, a payment placeholder, until it is allocated; an item and the item of its
 * cancellation settle each other in one allocation.
 */
public class NLAccountOpenItemAllocationHelper {

	/**
	 * An item of the entry waits in a payment placeholder when the entry is on the credit side (the
	 * paying side) with an amount, and its transaction is no cancellation (whose items are settled
	 * against the items they cancel).
	 */
	public static boolean canBeAllocated(NominalLedgerEntry nominalLedgerEntry) {
		NominalTransactionBase transaction = nominalLedgerEntry.getTransaction();
		// A null or zero entered amount, a debit entry, or a cancellation all give false.
		return !nominalLedgerEntry.getIsDebit() && nominalLedgerEntry.getEnteredAmount() != null
				&& nominalLedgerEntry.getEnteredAmount().signum() != 0 && !transaction.isCancellation();
	}

	/**
	 * The item of the cancelling entry settles the item it cancels: one allocation (on the
	 * cancellation's date and year) with an amount on each item; both are allocated with nothing
	 * open. A payment placeholder still holding the cancelled item goes.
	 */
	public static void createCancelAllocation(NLAccountOpenItem nLAccountOpenItem, NLAccountOpenItem nLAccountOpenItem1)
			throws BusinessDomainException {
		// The placeholder is removed before the new allocation is built; destroying it also
		// destroys its amount, and the item's link to it is cleared.
		NLAccountOpenItemAllocation empty = nLAccountOpenItem.getEmptyAllocation();
		if (empty != null) {
			empty.makeSaveable();
			empty.destroy();
			nLAccountOpenItem.setEmptyAllocation(null);
		}
		NominalTransactionBase cancellation = nLAccountOpenItem1.getNominalLedgerEntry().getTransaction();
		NLAccountOpenItemAllocation allocation = new NLAccountOpenItemAllocation();
		allocation.setAllocationDate(cancellation.getTransactionDate());
		allocation.setFinancialYear(cancellation.getFinancialYear());
		allocation.setNLAccount(nLAccountOpenItem.getNLAccount());
		// the item of the cancellation stands on the other side of the item it cancels
		boolean originalIsCredit = nLAccountOpenItem.getOriginalAmountWithSign().signum() < 0;
		new NLAccountAllocationAmount(allocation, nLAccountOpenItem1, !originalIsCredit);
		new NLAccountAllocationAmount(allocation, nLAccountOpenItem, originalIsCredit);
		// Both items get the cancellation's date and year as their complete allocation date and
		// year.
		settle(nLAccountOpenItem, cancellation);
		settle(nLAccountOpenItem1, cancellation);
	}

	private static void settle(NLAccountOpenItem item, NominalTransactionBase cancellation) {
		item.makeSaveable();
		item.setOpenAmount(BigDecimal.ZERO);
		// Zeroes the base open amount and all four secondary currency amounts, so nothing stays
		// open in any currency.
		item.setBaseOpenAmount(BigDecimal.ZERO, OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(BigDecimal.ZERO,
				BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, cancellation.getFinanceSetup()));
		item.setIsAllocated(true);
		item.setCompleteAllocationDate(cancellation.getTransactionDate());
		item.setCompleteAllocationYear(cancellation.getFinancialYear());
	}

	/**
	 * The payment placeholder of a new credit item: an empty allocation on the account of the item,
	 * dated on its transaction, holding the whole item as its credit allocation amount.
	 */
	public static void createEmptyAllocation(NLAccountOpenItem nLAccountOpenItem) {
		NominalTransactionBase transaction = nLAccountOpenItem.getNominalLedgerEntry().getTransaction();
		NLAccountOpenItemAllocation allocation = new NLAccountOpenItemAllocation();
		allocation.setPaymentPlaceholder(true);
		allocation.setAllocationDate(transaction.getTransactionDate());
		allocation.setFinancialYear(transaction.getFinancialYear());
		allocation.setNLAccount(nLAccountOpenItem.getNLAccount());
		// Marked credit without looking at the sign; being the first credit amount, it becomes the
		// placeholder's credit allocation amount.
		new NLAccountAllocationAmount(allocation, nLAccountOpenItem, true);
		// The item keeps this link, so that createCancelAllocation can find and remove the
		// placeholder.
		nLAccountOpenItem.setEmptyAllocation(allocation);
	}
}
