/*
 * An enumeration with the single constant BANK_ADDRESS and no further data or behaviour.
 */
package com.dravodor.accounting.domain.personalaccount;


public enum BankAddressType {

	BANK_ADDRESS;
}
