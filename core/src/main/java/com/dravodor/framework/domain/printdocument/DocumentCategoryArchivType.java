package com.dravodor.framework.domain.printdocument;


/**
 * The document category an online search in the archive is narrowed to; OTHER searches all
 * categories. The persistent value is the category name the archive program expects.
 */
public enum DocumentCategoryArchivType {

	OTHER(""),
	INVOICE("RECHNUNG"),
	CREDITNOTE("GUTSCHRIFT"),
	PAYMENT("ZAHLUNG"),
	DUNNINGLETTER("MAHNUNG");

	private final String mPersistentValue;

	DocumentCategoryArchivType(String persistentValue) {
		mPersistentValue = persistentValue;
	}

	/**
	 * The value is the ordinal, so keep the order; from_int throws ArrayIndexOutOfBoundsException
	 * outside 0..4.
	 */
	public int value() {
		return ordinal();
	}

	public static DocumentCategoryArchivType from_int(int value) {
		return values()[value];
	}

	public String persistentValue() {
		return mPersistentValue;
	}
}
