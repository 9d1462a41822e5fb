package com.dravodor.framework.domain.payment.sepa.schema;

import java.util.Optional;

/** Base for builders of a party identification T whose postal address is of type U. */
public abstract class PartyIdentificationBuilder<T, U> {

	private String mName;

	private PostalAddressBuilder<U> mPostalAddressBuilder;

	/**
	 * This returns the base type, so a subclass setter chained after this call needs a cast or
	 * must be called first.
	 */
	public PartyIdentificationBuilder<T, U> setName(String name) {
		mName = name;
		return this;
	}

	public String getName() {
		return mName;
	}

	public PartyIdentificationBuilder<T, U> setPostalAddressBuilder(PostalAddressBuilder<U> postalAddressBuilder) {
		mPostalAddressBuilder = postalAddressBuilder;
		return this;
	}

	/** the address builder, empty when the party gets no address */
	public Optional<PostalAddressBuilder<U>> getPostalAddressBuilder() {
		// Setting a null builder clears the address; the Optional is then empty.
		return Optional.ofNullable(mPostalAddressBuilder);
	}

	public abstract T build();
}
