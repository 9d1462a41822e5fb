// Stand-in for outside code: message texts of the VAT check client library.
package com.dravodor.base.vat.support;

public final class VATExceptionMessages {

	private VATExceptionMessages() {
	}

	public static String getRequesterVatIdEmpty() {
		return "The requesting VAT id is empty.";
	}

	public static String getRequesterVatIdMustBeGerman() {
		return "The requesting VAT id must be a German one (DE).";
	}

	public static String getLookupVatIdEmpty() {
		return "The VAT id to check is empty.";
	}

	public static String getLookupVatIdMustNotBeGerman() {
		return "The VAT id to check must not be a German one.";
	}

	public static String getServiceUnavailable(String detail) {
		return "The VAT check service cannot be reached: " + detail;
	}
}
