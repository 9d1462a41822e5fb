package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;

public class NominalLedgerEntryMapper {

	public static void fillNominalLedgerEntry(NominalLedgerEntry nominalLedgerEntry, NominalLedgerEntryStruct nominalLedgerEntryStruct, boolean bValue) {
		throw new UnsupportedOperationException("NominalLedgerEntryMapper.fillNominalLedgerEntry");
	}
}
