package com.dravodor.accounting.dunningletter;


/**
 * How the dunning letters of a run are put out; the value (ordinal) is what the print command
 * tests: 0 letters, 1 e-mail, 2 fax, 3 every reminder type into one PDF, 4 archive, 5 sales
 * representatives, 6 collectors, 7 ASCII formatted text.
 */
public enum DunningLetterPrintTypeEnum {

	/**
	 * The ordinal is the value the print command tests; inserting or reordering constants changes
	 * it.
	 */
	DLPTE_LETTER,
	DLPTE_EMAIL,
	DLPTE_FAX,
	DLPTE_ALL,
	DLPTE_ARCHIVE,
	DLPTE_SALES,
	DLPTE_COLLECTOR,
	DLPTE_ASCII;

	public int value() {
		return ordinal();
	}

	public static DunningLetterPrintTypeEnum from_int(int value) {
		// A value outside 0 to 7 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
