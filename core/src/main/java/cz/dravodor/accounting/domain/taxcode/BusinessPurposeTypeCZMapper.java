package cz.dravodor.accounting.domain.taxcode;

import cz.dravodor.accounting.taxcode.BusinessPurposeTypeCZEnum;

/** Text of a CZ business purpose type for the protocol. */
public class BusinessPurposeTypeCZMapper {

	public static String toString(BusinessPurposeTypeCZEnum value) {
		// The constant's identifier, untranslated; null in gives null out.
		return value == null ? null : value.name();
	}
}
