package com.dravodor.accounting.domain.personalaccount.creditcontrol;


public class CreditInsuranceContract implements ICreditInsuranceContract {

	private String mContractNumber;

	private Object mRetention;

	public CreditInsuranceContract(CreditInsurance arg0) {
	}

	public Object getRetention() {
		return mRetention;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("CreditInsuranceContract.makeSaveable");
	}

	public void setRetention(Object arg0) {
		mRetention = arg0;
	}

	public void setContractNumber(String arg0) {
		mContractNumber = arg0;
	}

	public static CreditInsuranceContract getCreditInsuranceContractByCode(CreditInsurance arg0, String arg1) {
		throw new UnsupportedOperationException("CreditInsuranceContract.getCreditInsuranceContractByCode");
	}

	public String getContractNumber() {
		return mContractNumber;
	}
}
