package com.dravodor.accounting.bankstatementposting;

/**
 * IDL enumeration: open item attribute an identification searches (0-2 reference number, 3-5 document date, 6 personal account code, 7 ESR number, 8 process id, 9 details).
 */
public enum OpenItemFieldEnum {
	OIFE_REFERENCENUMBER,
	OIFE_REFERENCENUMBER_FROM,
	OIFE_REFERENCENUMBER_TO,
	OIFE_DOCUMENTDATE,
	OIFE_DOCUMENTDATE_FROM,
	OIFE_DOCUMENTDATE_TO,
	OIFE_PERSONALACCOUNTCODE,
	OIFE_ESRNUMBER,
	OIFE_PROCESSID,
	OIFE_DETAILS;

	public int value() {
		return ordinal();
	}

	/**
	 * The declared order gives the numbers 0 to 9 listed in the class comment. Other values throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static OpenItemFieldEnum from_int(int value) {
		return values()[value];
	}
}
