package com.dravodor.accounting.domain.personalaccount.creditcontrol;

/** On which event a recipient is informed about a customer. */
public enum RecipientReasonType {

	/**
	 * A recipient holds exactly one of these as its reason.
	 */
	CREDIT_LIMIT_EXCEEDED, DELIVERY_STOP, OVERDUE_ITEMS;
}
