package com.dravodor.accounting.domain.nlaccountopenitem;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;

public class NLAccountOpenItemHelper {

	public static void fillDataFromEntry(NLAccountOpenItem nLAccountOpenItem, NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("NLAccountOpenItemHelper.fillDataFromEntry");
	}
}
