// Stand-in for outside code: request builder of the EU VIES client.
package com.dravodor.base.vat.viesclient;

import com.dravodor.base.vat.VATException;
import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.support.VATExceptionMessages;

public class ViesQualifiedRequestBuilder {

	private final VATNumber mLookupVAT;
	private final VATNumber mRequesterVAT;
	private String mTraderName;
	private String mTraderCity;
	private String mTraderPostcode;
	private String mTraderStreet;

	public ViesQualifiedRequestBuilder(VATNumber lookupVAT, VATNumber requesterVAT) throws VATException {
		if (requesterVAT == null || requesterVAT.getVatNumber().isEmpty()) {
			throw new VATException(VATExceptionMessages.getRequesterVatIdEmpty());
		}
		if (lookupVAT == null || lookupVAT.getVatNumber().isEmpty()) {
			throw new VATException(VATExceptionMessages.getLookupVatIdEmpty());
		}
		mLookupVAT = lookupVAT;
		mRequesterVAT = requesterVAT;
	}

	public ViesQualifiedRequestBuilder withTraderName(String s) {
		mTraderName = s;
		return this;
	}

	public ViesQualifiedRequestBuilder withTraderCity(String s) {
		mTraderCity = s;
		return this;
	}

	public ViesQualifiedRequestBuilder withTraderPostcode(String s) {
		mTraderPostcode = s;
		return this;
	}

	public ViesQualifiedRequestBuilder withTraderStreet(String s) {
		mTraderStreet = s;
		return this;
	}

	VATNumber getLookupVAT() {
		return mLookupVAT;
	}

	VATNumber getRequesterVAT() {
		return mRequesterVAT;
	}

	String getTraderName() {
		return mTraderName;
	}

	String getTraderCity() {
		return mTraderCity;
	}

	String getTraderPostcode() {
		return mTraderPostcode;
	}

	String getTraderStreet() {
		return mTraderStreet;
	}
}
