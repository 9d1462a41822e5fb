package com.dravodor.framework.domain.payment.sepa.schema;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import java.util.function.Function;

/** Strategies that build every address in one fixed format mode. */
public class PostalAddressStrategies {

	public static <T> PostalAddressStrategy<T> toStrategy(AddressFormatMode formatMode, Function<LocationData, ? extends PostalAddressBuilder<T>> builderFactory) {
		// Every builder gets the same mode, whatever the location holds. setFormatMode must return
		// the builder, since its result is the strategy's result.
		return location -> builderFactory.apply(location).setFormatMode(formatMode);
	}
}
