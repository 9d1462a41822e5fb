package de.dravodor.accounting.cwtcheck;

/** IDL enumeration: which parts of the construction withholding tax check run (certificate, limit or both). */
public enum CWTCheckActionEnum {
	/**
	 * Number 0. CwtCheckContainer runs both the certificate and the limit part for it.
	 */
	CWTCAE_ALL,
	CWTCAE_CERTIFICATE,
	CWTCAE_LIMIT;

	public int value() {
		return ordinal();
	}

	public static CWTCheckActionEnum from_int(int value) {
		return values()[value];
	}
}
