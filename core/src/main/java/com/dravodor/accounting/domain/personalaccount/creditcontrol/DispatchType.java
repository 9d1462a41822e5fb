package com.dravodor.accounting.domain.personalaccount.creditcontrol;

/** How a recipient gets the credit control information. */
public enum DispatchType {

	/**
	 * The recipient row keeps this as the short dispatch.
	 */
	LETTER, FAX, EMAIL;
}
