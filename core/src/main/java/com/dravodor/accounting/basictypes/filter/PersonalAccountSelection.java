package com.dravodor.accounting.basictypes.filter;

/** A selection of personal accounts by code range; {@link CustomerSelection} for customers. */
public class PersonalAccountSelection {

	private String mCodeFrom;
	private String mCodeTo;

	/**
	 * CustomerSelection overrides this to return true.
	 */
	public boolean isCustomerSelection() {
		return false;
	}

	public String getCodeFrom() {
		return mCodeFrom;
	}

	public void setCodeFrom(String value) {
		mCodeFrom = value;
	}

	public String getCodeTo() {
		return mCodeTo;
	}

	public void setCodeTo(String value) {
		mCodeTo = value;
	}
}
