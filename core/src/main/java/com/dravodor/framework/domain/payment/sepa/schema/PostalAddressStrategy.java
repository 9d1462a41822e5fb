package com.dravodor.framework.domain.payment.sepa.schema;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;

/** Gives the builder that writes one location as an address element of type T. */
public interface PostalAddressStrategy<T> {

	/**
	 * PostalAddressStrategies creates implementations of this as a lambda, so it must keep a
	 * single abstract method.
	 */
	PostalAddressBuilder<T> getAddress(LocationData location);
}
