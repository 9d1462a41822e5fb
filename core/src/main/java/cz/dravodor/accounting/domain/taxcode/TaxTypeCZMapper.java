package cz.dravodor.accounting.domain.taxcode;

import cz.dravodor.accounting.taxcode.TaxTypeCZEnum;

/** Text of a CZ tax type for the protocol. */
public class TaxTypeCZMapper {

	public static String toString(TaxTypeCZEnum value) {
		// The constant's identifier, untranslated; null in gives null out.
		return value == null ? null : value.name();
	}
}
