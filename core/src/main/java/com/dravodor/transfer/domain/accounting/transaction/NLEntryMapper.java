package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;

public class NLEntryMapper {

	public static void fillNominalLedgerEntry(NominalLedgerEntry nominalLedgerEntry, TransferNLEntry transferNLEntry, String string) {
		throw new UnsupportedOperationException("NLEntryMapper.fillNominalLedgerEntry");
	}
}
