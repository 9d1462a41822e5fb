package com.dravodor.accounting.domain.nominaltransactionbase;

public class EUVATNumberHelper {

	public static IEUVATNumber getEUVATNumber(NominalTaxEntry nominalTaxEntry) {
		throw new UnsupportedOperationException("EUVATNumberHelper.getEUVATNumber");
	}
}
