package com.dravodor.accounting.domain.personalaccount.creditcontrol;

/** State of a payment agreement with a customer. */
public enum AgreementStateType {

	/**
	 * The agreement row keeps this as the short state.
	 */
	OPEN, KEPT, BROKEN;
}
