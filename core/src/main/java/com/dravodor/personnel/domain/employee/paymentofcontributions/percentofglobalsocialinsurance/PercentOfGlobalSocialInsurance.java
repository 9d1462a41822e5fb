package com.dravodor.personnel.domain.employee.paymentofcontributions.percentofglobalsocialinsurance;

import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;

public class PercentOfGlobalSocialInsurance {

	private InsuranceDues mInsuranceDues;
	private Object mPercentHI5000;
	private Object mPercentHI6000;
	private Object mPercentNI;
	private Object mPercentNIaddOn;
	private Object mPercentPI;
	private Object mPercentPI0500;
	private Object mPercentPIaddOn;
	private Object mPercentUI;
	private Object mValidFrom;

	public void makeSaveable() {
		throw new UnsupportedOperationException("PercentOfGlobalSocialInsurance.makeSaveable");
	}

	public void setInsuranceDues(InsuranceDues pInsuranceDues0) {
		mInsuranceDues = pInsuranceDues0;
	}

	public void setPercentHI5000(Object pObject0) {
		mPercentHI5000 = pObject0;
	}

	public void setPercentHI6000(Object pObject0) {
		mPercentHI6000 = pObject0;
	}

	public void setPercentNI(Object pObject0) {
		mPercentNI = pObject0;
	}

	public void setPercentNIaddOn(Object pObject0) {
		mPercentNIaddOn = pObject0;
	}

	public void setPercentPI(Object pObject0) {
		mPercentPI = pObject0;
	}

	public void setPercentPI0500(Object pObject0) {
		mPercentPI0500 = pObject0;
	}

	public void setPercentPIaddOn(Object pObject0) {
		mPercentPIaddOn = pObject0;
	}

	public void setPercentUI(Object pObject0) {
		mPercentUI = pObject0;
	}

	public void setValidFrom(Object pObject0) {
		mValidFrom = pObject0;
	}
}
