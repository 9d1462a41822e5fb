/*
 * Validates a simple VAT check request and lays it out as a list of strings. The constructor
 * requires a German requester VAT number and a non-German lookup VAT number, throwing VATException
 * otherwise. build then returns seven entries: requester and lookup, each as country code plus
 * number, then five empty strings.
 */
package com.dravodor.base.vat.bzstrestclient;

import com.dravodor.base.vat.VATException;
import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.support.VATExceptionMessages;

import java.util.ArrayList;
import java.util.List;

public class BZStRestSimpleRequestBuilder {

	private final VATNumber lookupVAT;
	private final VATNumber requesterVAT;

	public BZStRestSimpleRequestBuilder(VATNumber lookupVAT, VATNumber requesterVAT) throws VATException {
		// Each null check runs before the isGermany call on the same object, so a null argument
		// gets its own message instead of a NullPointerException.
		if (requesterVAT == null) {
			throw new VATException(VATExceptionMessages.getRequesterVatIdEmpty());
		}
		if (!requesterVAT.isGermany()) {
			throw new VATException(VATExceptionMessages.getRequesterVatIdMustBeGerman());
		}
		if (lookupVAT == null) {
			throw new VATException(VATExceptionMessages.getLookupVatIdEmpty());
		}
		if (lookupVAT.isGermany()) {
			throw new VATException(VATExceptionMessages.getLookupVatIdMustNotBeGerman());
		}

		this.lookupVAT = lookupVAT;
		this.requesterVAT = requesterVAT;
	}

	/**
	 * @return the requester VAT id and the lookup VAT id as strings, followed by empty entries.
	 */
	public List<String> build() {
		List<String> request = new ArrayList<String>();
		// E.g. country code "DE" and number "123" give "DE123".
		request.add(requesterVAT.getCountryCode() + requesterVAT.getVatNumber());
		request.add(lookupVAT.getCountryCode() + lookupVAT.getVatNumber());

		request.add(""); // traderName
		request.add(""); // traderStreet
		request.add(""); // traderPostcode
		request.add(""); // traderCity
		request.add("");

		return request;
	}

	@Override
	public String toString() {
		return String
				.format("BZStRestSimpleValidationRequestBuilder [lookupVAT=%s, requesterVAT=%s]", lookupVAT, requesterVAT);
	}
}
