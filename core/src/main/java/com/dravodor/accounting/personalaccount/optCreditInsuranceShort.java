package com.dravodor.accounting.personalaccount;


public class optCreditInsuranceShort {

	public Object creditInsuranceShort(CreditInsuranceShortStruct arg0) {
		throw new UnsupportedOperationException("optCreditInsuranceShort.creditInsuranceShort");
	}

	public boolean discriminator() {
		throw new UnsupportedOperationException("optCreditInsuranceShort.discriminator");
	}

	public Object creditInsuranceShort() {
		throw new UnsupportedOperationException("optCreditInsuranceShort.creditInsuranceShort");
	}
}
