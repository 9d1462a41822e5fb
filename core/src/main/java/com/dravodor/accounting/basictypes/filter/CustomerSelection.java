package com.dravodor.accounting.basictypes.filter;

import com.branerix.igf.ca.model.basictypes.YesNoType;

/** A selection of customers; in addition by whether their claims are ceded (null: both). */
public class CustomerSelection extends PersonalAccountSelection {

	private YesNoType mWithCession;

	/**
	 * Lets code that holds a PersonalAccountSelection tell a customer selection apart without a
	 * cast.
	 */
	@Override
	public boolean isCustomerSelection() {
		return true;
	}

	public YesNoType getWithCession() {
		return mWithCession;
	}

	public void setWithCession(YesNoType value) {
		mWithCession = value;
	}
}
