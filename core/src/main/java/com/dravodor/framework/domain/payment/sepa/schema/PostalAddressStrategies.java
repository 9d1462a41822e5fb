package com.dravodor.framework.domain.payment.sepa.schema;

import java.util.function.Function;

public class PostalAddressStrategies {

	public static PostalAddressStrategy toStrategy(AddressFormatMode arg0, Function arg1) {
		throw new UnsupportedOperationException("PostalAddressStrategies.toStrategy");
	}
}
