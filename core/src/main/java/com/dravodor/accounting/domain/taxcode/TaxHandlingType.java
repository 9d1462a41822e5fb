/*
 * Five ways a tax code's tax is handled, STANDARD included.
 */
package com.dravodor.accounting.domain.taxcode;

public enum TaxHandlingType {
	EU_SALE,
	MANUAL_TAX,
	REVERSE_CHARGE,
	RITENUTA,
	STANDARD;

}
