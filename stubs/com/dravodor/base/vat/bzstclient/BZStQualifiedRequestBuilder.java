// Stand-in for outside code: request builder of the older BZSt (eVatR) client.
package com.dravodor.base.vat.bzstclient;

import com.dravodor.base.vat.VATException;
import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.support.VATExceptionMessages;

/** Field names are read by reflection in BZStRestClient; keep them. */
public class BZStQualifiedRequestBuilder {

	private final VATNumber lookupVAT;
	private final VATNumber requesterVAT;
	private final String traderName;
	private final String traderCity;
	private String traderPostcode;
	private String traderStreet;
	private Boolean confirmationLetter = Boolean.FALSE;

	public BZStQualifiedRequestBuilder(VATNumber lookupVAT, VATNumber requesterVAT, String traderName,
			String traderCity) throws VATException {
		if (requesterVAT == null || requesterVAT.getVatNumber().isEmpty()) {
			throw new VATException(VATExceptionMessages.getRequesterVatIdEmpty());
		}
		if (!requesterVAT.isGermany()) {
			throw new VATException(VATExceptionMessages.getRequesterVatIdMustBeGerman());
		}
		if (lookupVAT == null || lookupVAT.getVatNumber().isEmpty()) {
			throw new VATException(VATExceptionMessages.getLookupVatIdEmpty());
		}
		if (lookupVAT.isGermany()) {
			throw new VATException(VATExceptionMessages.getLookupVatIdMustNotBeGerman());
		}
		this.lookupVAT = lookupVAT;
		this.requesterVAT = requesterVAT;
		this.traderName = traderName;
		this.traderCity = traderCity;
	}

	public BZStQualifiedRequestBuilder withTraderPostcode(String postcode) {
		traderPostcode = postcode;
		return this;
	}

	public BZStQualifiedRequestBuilder withTraderStreet(String street) {
		traderStreet = street;
		return this;
	}

	public BZStQualifiedRequestBuilder withConfirmationLetter() {
		confirmationLetter = Boolean.TRUE;
		return this;
	}

	VATNumber getLookupVAT() {
		return lookupVAT;
	}

	VATNumber getRequesterVAT() {
		return requesterVAT;
	}

	String getTraderName() {
		return traderName;
	}

	String getTraderCity() {
		return traderCity;
	}

	String getTraderPostcode() {
		return traderPostcode;
	}

	String getTraderStreet() {
		return traderStreet;
	}

	boolean isConfirmationLetter() {
		return confirmationLetter;
	}
}
