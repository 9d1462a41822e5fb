/*
 * Builds a party identification of type T through a version-specific
 * IsoPartyIdentificationFactory, so one builder serves every schema version. It creates the empty
 * object first, then sets the name and the postal address on it, each only when present.
 */
package com.dravodor.accounting.domain.payment.iso20022.common.builder;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPartyIdentificationFactory;
import com.dravodor.framework.domain.payment.sepa.schema.PartyIdentificationBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.serverbase.mapper.StringMapper;

/** Builds a party identification of one schema version through its factory: name and address when set. */
public class IsoPartyIdentificationBuilder<T, U> extends PartyIdentificationBuilder<T, U> {

	/**
	 * Decides the concrete T and U types. It is the only way this builder creates or fills
	 * objects.
	 */
	private final IsoPartyIdentificationFactory<T, U> mFactory;

	public IsoPartyIdentificationBuilder(IsoPartyIdentificationFactory<T, U> factory) {
		mFactory = factory;
	}

	@Override
	public T build() {
		T result = mFactory.createPartyIdentification();
		// A name that StringMapper.isNullString rejects leaves Nm unset instead of writing it.
		if (!StringMapper.isNullString(getName())) {
			mFactory.setNm(result, getName());
		}
		// When no postal address builder is present, PstlAdr stays unset and the result holds at
		// most the name.
		getPostalAddressBuilder().map(PostalAddressBuilder::build).ifPresent(address -> mFactory.setPstlAdr(result, address));
		return result;
	}
}
