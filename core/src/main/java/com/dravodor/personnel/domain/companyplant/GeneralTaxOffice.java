package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;

public class GeneralTaxOffice {
	private TaxOffice mTaxOffice;
	private Object mTaxNumber;

	public TaxOffice getTaxOffice() {
		return (TaxOffice) mTaxOffice;
	}

	public Object getTaxNumber() {
		return (Object) mTaxNumber;
	}

	public static Object getDateStartELSTAM() {
		throw new UnsupportedOperationException("GeneralTaxOffice.getDateStartELSTAM is not implemented");
	}
}
