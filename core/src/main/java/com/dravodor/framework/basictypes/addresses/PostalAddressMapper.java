package com.dravodor.framework.basictypes.addresses;

import java.util.Objects;

public final class PostalAddressMapper {

	private PostalAddressMapper() {
	}

	/**
	 * Same address, comparing the texts without surrounding blanks (null counts as "") and the
	 * country by object id. Two null addresses are equal.
	 */
	public static boolean equalWithTrim(IPostalAddress a, IPostalAddress b) {
		// One null address is never equal to a non-null one.
		if (a == null || b == null) {
			return a == b;
		}
		// Region is compared even though the formatted address does not show it.
		return trimEq(a.getName(), b.getName())
				&& trimEq(a.getStreet(), b.getStreet())
				&& trimEq(a.getPostalCode(), b.getPostalCode())
				&& trimEq(a.getTown(), b.getTown())
				&& trimEq(a.getPostOfficeBox(), b.getPostOfficeBox())
				&& trimEq(a.getPostcodePostOfficeBox(), b.getPostcodePostOfficeBox())
				&& trimEq(a.getRegion(), b.getRegion())
				&& Objects.equals(a.getCountry() == null ? null : a.getCountry().getObjectid(),
						b.getCountry() == null ? null : b.getCountry().getObjectid());
	}

	/** true if the address of the model is the one the business object holds (see {@link #equalWithTrim}) */
	public static boolean boHasNotChanged(IPostalAddress model, IPostalAddress bo) {
		return equalWithTrim(model, bo);
	}

	private static boolean trimEq(String a, String b) {
		// null, "" and "  " all compare equal; " A" equals "A".
		return (a == null ? "" : a.trim()).equals(b == null ? "" : b.trim());
	}
}
