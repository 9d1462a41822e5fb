package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;

public class NLTaxEntryMapper {

	public static void fillNominalTaxEntry(NominalTaxEntry nominalTaxEntry, TransferTax transferTax) {
		throw new UnsupportedOperationException("NLTaxEntryMapper.fillNominalTaxEntry");
	}
}
