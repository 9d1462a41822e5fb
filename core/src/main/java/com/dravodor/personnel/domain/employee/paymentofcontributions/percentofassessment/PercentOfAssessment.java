package com.dravodor.personnel.domain.employee.paymentofcontributions.percentofassessment;

import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;

public class PercentOfAssessment {

	private String mAssessmentKey;
	private InsuranceDues mInsuranceDues;
	private Object mRefundPercentage;
	private Object mSubmitPercentage;
	private Object mValidFrom;

	public void makeSaveable() {
		throw new UnsupportedOperationException("PercentOfAssessment.makeSaveable");
	}

	public void setAssessmentKey(String pString0) {
		mAssessmentKey = pString0;
	}

	public void setInsuranceDues(InsuranceDues pInsuranceDues0) {
		mInsuranceDues = pInsuranceDues0;
	}

	public void setRefundPercentage(Object pObject0) {
		mRefundPercentage = pObject0;
	}

	public void setSubmitPercentage(Object pObject0) {
		mSubmitPercentage = pObject0;
	}

	public void setValidFrom(Object pObject0) {
		mValidFrom = pObject0;
	}
}
