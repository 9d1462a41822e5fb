package com.dravodor.framework.domain.payment.sepa.schema;

import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.partyidentification.CreditPartyIdentificationBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import iso.sepa.version10.credit.PartyIdentification135;

public class PartyIdentificationBuilder<T, U> {

	private LocationData mPostalAddressBuilder;

	public PartyIdentification135 build() {
		throw new UnsupportedOperationException("PartyIdentificationBuilder.build");
	}

	public String getName() {
		throw new UnsupportedOperationException("PartyIdentificationBuilder.getName");
	}

	public LocationData getPostalAddressBuilder() {
		return mPostalAddressBuilder;
	}

	public CreditPartyIdentificationBuilder setPostalAddressBuilder(LocationData arg0) {
		throw new UnsupportedOperationException("PartyIdentificationBuilder.setPostalAddressBuilder");
	}
}
