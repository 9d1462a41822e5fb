/*
 * Builds the v3 credit PartyIdentification32 element from a name, an optional postal address
 * builder and an optional Party6Choice id. The setters return this builder typed as
 * CreditPartyIdentificationBuilder so that mappers can chain them. build() copies only the parts
 * that were supplied, so an unset name, address or id leaves that element absent.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.partyidentification;

import com.dravodor.framework.domain.payment.sepa.schema.PartyIdentificationBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version3.credit.Party6Choice;
import iso.sepa.version3.credit.PartyIdentification32;
import iso.sepa.version3.credit.PostalAddress6;

public class CreditPartyIdentificationBuilder
		extends PartyIdentificationBuilder<PartyIdentification32, PostalAddress6> {

	private Party6Choice id;

	/**
	 * Overridden only to narrow the return type so calls can be chained.
	 */
	@Override
	public CreditPartyIdentificationBuilder setName(String name) {
		super.setName(name);
		return this;
	}

	/**
	 * A null name is ignored and keeps any name set earlier instead of clearing it.
	 */
	public CreditPartyIdentificationBuilder setUpperCaseName(String name) {
		if (name != null) {
			super.setName(StringMapper.toUpperCase(name));
		}
		return this;
	}

	@Override
	public CreditPartyIdentificationBuilder setPostalAddressBuilder(PostalAddressBuilder<PostalAddress6> postalAddressBuilder) {
		super.setPostalAddressBuilder(postalAddressBuilder);
		return this;
	}

	public CreditPartyIdentificationBuilder setId(Party6Choice id) {
		this.id = id;
		return this;
	}

	@Override
	public PartyIdentification32 build() {
		PartyIdentification32 result = new PartyIdentification32();
		// A name that StringMapper treats as a null string leaves Nm unset rather than writing it.
		if (!StringMapper.isNullString(getName())) {
			result.setNm(getName());
		}
		// The address is built only when a postal address builder was set.
		getPostalAddressBuilder()
				.map(PostalAddressBuilder::build)
				.ifPresent(result::setPstlAdr);
		if (id != null) {
			result.setId(id);
		}
		return result;
	}

}
