package com.dravodor.accounting.personalaccount;

/** On which event a recipient is informed about a customer. */
public enum RecipientEventEnum {

	REE_CREDIT_LIMIT_EXCEEDED, REE_DELIVERY_STOP, REE_OVERDUE_ITEMS;

	/**
	 * Equals the ordinal, so reordering constants changes every value.
	 */
	public int value() {
		return ordinal();
	}

	public static RecipientEventEnum from_int(int value) {
		return values()[value];
	}
}
