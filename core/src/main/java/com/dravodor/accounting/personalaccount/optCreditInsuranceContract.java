package com.dravodor.accounting.personalaccount;


public class optCreditInsuranceContract {

	public Object creditInsuranceContract(CreditInsuranceContractStruct arg0) {
		throw new UnsupportedOperationException("optCreditInsuranceContract.creditInsuranceContract");
	}

	public boolean discriminator() {
		throw new UnsupportedOperationException("optCreditInsuranceContract.discriminator");
	}

	public Object creditInsuranceContract() {
		throw new UnsupportedOperationException("optCreditInsuranceContract.creditInsuranceContract");
	}
}
