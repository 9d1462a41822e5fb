/*
 * Program of a mailing run, converted to and from its ordinal.
 */
package com.dravodor.framework.domain.mailprotocol;


public enum MailProtocolProgramEnum {

	DUNNING_LETTER,
	BALANCE_CONFIRMATION;

	public int value() {
		return ordinal();
	}

	public static MailProtocolProgramEnum from_int(int value) {
		// Reordering the constants changes the int of each one; an index outside 0..1 throws.
		return values()[value];
	}
}
