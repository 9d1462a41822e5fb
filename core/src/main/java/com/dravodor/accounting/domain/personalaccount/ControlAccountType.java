/*
 * An enumeration of the two constants CONTROLACCOUNT and DOWNPAYMENT, without fields or methods.
 */
package com.dravodor.accounting.domain.personalaccount;


public enum ControlAccountType {

	CONTROLACCOUNT,
	DOWNPAYMENT;
}
