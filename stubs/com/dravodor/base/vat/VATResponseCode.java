// Stand-in for outside code: answer code of a VAT check (BZSt numbering).
package com.dravodor.base.vat;

public enum VATResponseCode {
	VALID("200"),
	INVALID("201"),
	INVALID_REQUEST("999");

	private final String mErrorId;

	VATResponseCode(String errorId) {
		mErrorId = errorId;
	}

	public String getErrorId() {
		return mErrorId;
	}

	public boolean isValid() {
		return this == VALID;
	}

	public static VATResponseCode fromErrorId(String id) {
		for (VATResponseCode c : values()) {
			if (c.mErrorId.equals(id)) {
				return c;
			}
		}
		return INVALID_REQUEST;
	}
}
