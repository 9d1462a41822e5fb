package com.dravodor.framework.domain.country.vatcheck;

/** result of a qualified VAT-id check */
public enum VATQualifiedCheckResultType {
	/**
	 * UNCHECKED covers a null answer, a field not asked for and a failed request alike.
	 */
	VALID, INVALID, UNCHECKED
}
