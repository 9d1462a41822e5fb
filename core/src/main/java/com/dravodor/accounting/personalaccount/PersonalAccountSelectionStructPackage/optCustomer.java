package com.dravodor.accounting.personalaccount.PersonalAccountSelectionStructPackage;


public class optCustomer {

	public Object customerSpecificData() {
		throw new UnsupportedOperationException("optCustomer.customerSpecificData");
	}
}
