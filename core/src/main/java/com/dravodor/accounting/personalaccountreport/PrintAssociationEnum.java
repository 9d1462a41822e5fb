/*
 * Association print filter as ordinal: PAE_ONLY_ASSOCIATIONS is 0, PAE_NONE_ASSOCIATIONS is 1, and
 * from_int(2) throws.
 */
package com.dravodor.accounting.personalaccountreport;


public enum PrintAssociationEnum {

	PAE_ONLY_ASSOCIATIONS,
	PAE_NONE_ASSOCIATIONS;

	public int value() {
		return ordinal();
	}

	public static PrintAssociationEnum from_int(int value) {
		return values()[value];
	}
}
