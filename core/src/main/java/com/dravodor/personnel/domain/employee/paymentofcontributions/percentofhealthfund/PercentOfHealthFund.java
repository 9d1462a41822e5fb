package com.dravodor.personnel.domain.employee.paymentofcontributions.percentofhealthfund;

import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;

public class PercentOfHealthFund {

	private InsuranceDues mInsuranceDues;
	private Object mPCGeneral;
	private Object mPCIncreased;
	private Object mPCReduced;
	private Object mValidFrom;

	public void makeSaveable() {
		throw new UnsupportedOperationException("PercentOfHealthFund.makeSaveable");
	}

	public void setInsuranceDues(InsuranceDues pInsuranceDues0) {
		mInsuranceDues = pInsuranceDues0;
	}

	public void setPCGeneral(Object pObject0) {
		mPCGeneral = pObject0;
	}

	public void setPCIncreased(Object pObject0) {
		mPCIncreased = pObject0;
	}

	public void setPCReduced(Object pObject0) {
		mPCReduced = pObject0;
	}

	public void setValidFrom(Object pObject0) {
		mValidFrom = pObject0;
	}
}
