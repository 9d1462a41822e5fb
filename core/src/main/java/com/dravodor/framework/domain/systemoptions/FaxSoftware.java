package com.dravodor.framework.domain.systemoptions;

/**
 * The fax software that picks up the fax files; its code goes into the fax file names
 * ("FAX_<code>_...").
 */
public enum FaxSoftware {
	/**
	 * SystemOptions stores the ordinal, so new constants must go at the end.
	 */
	NONE("NO"),
	TOBIT_DAVID("TD"),
	FERRARI_FAXMAKER("FM"),
	RIGHTFAX("RF");

	private final String mCode;

	FaxSoftware(String code) {
		mCode = code;
	}

	public String getCode() {
		return mCode;
	}
}
