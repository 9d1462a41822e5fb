package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;

public class BaseDifferenceEntry extends NominalLedgerEntry {

	public BaseDifferenceEntry(BaseDifferenceEntry baseDifferenceEntry, NominalTransactionBase nominalTransactionBase, CancellationContext cancellationContext) {
		throw new UnsupportedOperationException("BaseDifferenceEntry.<init>");
	}
}
