package com.dravodor.personnel.domain.employee.paymentofcontributions.percentoftax;

import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;

public class PercentOfTax {

	private InsuranceDues mInsuranceDues;
	private Object mPercentST;
	private Object mValidFrom;

	public void makeSaveable() {
		throw new UnsupportedOperationException("PercentOfTax.makeSaveable");
	}

	public void setInsuranceDues(InsuranceDues pInsuranceDues0) {
		mInsuranceDues = pInsuranceDues0;
	}

	public void setPercentST(Object pObject0) {
		mPercentST = pObject0;
	}

	public void setValidFrom(Object pObject0) {
		mValidFrom = pObject0;
	}
}
