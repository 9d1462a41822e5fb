package com.dravodor.accounting.domain.personalaccount.creditcontrol;


public class CreditInsurance implements ICreditInsurance {

	private String mCode;

	public void setCode(String arg0) {
		mCode = arg0;
	}

	public static CreditInsurance getCreditInsuranceByCode(String arg0) {
		throw new UnsupportedOperationException("CreditInsurance.getCreditInsuranceByCode");
	}

	public String getCode() {
		return mCode;
	}
}
