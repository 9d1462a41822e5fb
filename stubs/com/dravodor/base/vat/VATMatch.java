// Stand-in for outside code: result of one field of a qualified VAT check (BZSt letters A-D).
package com.dravodor.base.vat;

public enum VATMatch {
	/** A: the field matches the register */
	MATCH("A"),
	/** B: the field does not match */
	NO_MATCH("B"),
	/** C: the field was not asked for */
	NOT_REQUESTED("C"),
	/** D: the authority gives no answer for this field */
	NOT_PROVIDED("D");

	private final String mCode;

	VATMatch(String code) {
		mCode = code;
	}

	public String getCode() {
		return mCode;
	}

	public static VATMatch fromCode(String code) {
		for (VATMatch m : values()) {
			if (m.mCode.equals(code)) {
				return m;
			}
		}
		return NOT_PROVIDED;
	}
}
