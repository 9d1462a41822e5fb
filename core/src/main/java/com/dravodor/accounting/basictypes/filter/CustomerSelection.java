package com.dravodor.accounting.basictypes.filter;


public class CustomerSelection {

	public Object getWithCession() {
		throw new UnsupportedOperationException("CustomerSelection.getWithCession");
	}
}
