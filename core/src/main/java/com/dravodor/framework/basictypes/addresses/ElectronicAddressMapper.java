package com.dravodor.framework.basictypes.addresses;

public final class ElectronicAddressMapper {

	private ElectronicAddressMapper() {
	}

	/**
	 * true if the electronic address of the model equals the one of the business object: phone,
	 * fax, e-mail and homepage compared without surrounding blanks (null counts as ""); two
	 * missing addresses are equal, a missing one equals an address without any entry.
	 */
	public static boolean boHasNotChanged(ElectronicAddress model, ElectronicAddress bo) {
		// Each getter is guarded on its own, so either address may be null. For example, phone "
		// 123 " equals "123", and a null address equals one whose four entries are all null or "".
		return trimEq(model == null ? null : model.getPhoneNumber(), bo == null ? null : bo.getPhoneNumber())
				&& trimEq(model == null ? null : model.getFax(), bo == null ? null : bo.getFax())
				&& trimEq(model == null ? null : model.getEMail(), bo == null ? null : bo.getEMail())
				&& trimEq(model == null ? null : model.getHomepageURL(), bo == null ? null : bo.getHomepageURL());
	}

	/**
	 * Null becomes "" and both sides are trimmed before the comparison, which stays
	 * case-sensitive.
	 */
	private static boolean trimEq(String a, String b) {
		return (a == null ? "" : a.trim()).equals(b == null ? "" : b.trim());
	}
}
