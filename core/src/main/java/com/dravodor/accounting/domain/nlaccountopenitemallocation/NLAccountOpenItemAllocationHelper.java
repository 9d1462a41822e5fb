package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;

public class NLAccountOpenItemAllocationHelper {

	public static boolean canBeAllocated(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("NLAccountOpenItemAllocationHelper.canBeAllocated");
	}

	public static void createCancelAllocation(NLAccountOpenItem nLAccountOpenItem, NLAccountOpenItem nLAccountOpenItem1) {
		throw new UnsupportedOperationException("NLAccountOpenItemAllocationHelper.createCancelAllocation");
	}

	public static void createEmptyAllocation(NLAccountOpenItem nLAccountOpenItem) {
		throw new UnsupportedOperationException("NLAccountOpenItemAllocationHelper.createEmptyAllocation");
	}
}
