package es.dravodor.accounting.domain.taxcode;

import es.dravodor.accounting.taxcode.TaxTypeESEnum;

/** Text of an ES tax type for the protocol. */
public class TaxTypeESMapper {

	public static String toString(TaxTypeESEnum value) {
		// The constant's identifier, untranslated; null in gives null out.
		return value == null ? null : value.name();
	}
}
