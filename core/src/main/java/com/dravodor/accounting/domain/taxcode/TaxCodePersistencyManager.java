package com.dravodor.accounting.domain.taxcode;

import com.dravodor.framework.domain.company.JurisdictionType;
import cz.dravodor.accounting.domain.taxcode.TaxCodeCZ;

public class TaxCodePersistencyManager {

	public static void delete(TaxCodeCZ taxCodeCZ) {
		throw new UnsupportedOperationException("TaxCodePersistencyManager.delete");
	}

	public static TaxCode getTaxCode(String string) {
		throw new UnsupportedOperationException("TaxCodePersistencyManager.getTaxCode");
	}

	public static TaxCode[] getTaxCodes(JurisdictionType jurisdictionType) {
		throw new UnsupportedOperationException("TaxCodePersistencyManager.getTaxCodes");
	}
}
