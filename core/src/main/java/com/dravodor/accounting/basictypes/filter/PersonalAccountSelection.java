package com.dravodor.accounting.basictypes.filter;


public class PersonalAccountSelection {

	public boolean isCustomerSelection() {
		throw new UnsupportedOperationException("PersonalAccountSelection.isCustomerSelection");
	}
}
