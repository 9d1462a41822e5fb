package com.dravodor.accounting.domain.nominaltransactionbase;

public class NominalTaxEntryManager {

	public static void fillNominalTaxEntry(NominalTaxEntry nominalTaxEntry, Object object, Object object2, Object object3, Object object4, Object object5, boolean bValue) {
		throw new UnsupportedOperationException("NominalTaxEntryManager.fillNominalTaxEntry");
	}
}
