package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;

public class NominalTaxEntryMapper {

	public static void fillNominalTaxEntry(NominalTaxEntry nominalTaxEntry, NominalLedgerEntryStruct nominalLedgerEntryStruct, boolean bValue) {
		throw new UnsupportedOperationException("NominalTaxEntryMapper.fillNominalTaxEntry");
	}
}
