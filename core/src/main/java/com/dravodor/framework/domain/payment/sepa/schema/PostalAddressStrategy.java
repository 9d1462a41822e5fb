package com.dravodor.framework.domain.payment.sepa.schema;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;

public class PostalAddressStrategy<T> {

	public LocationData getAddress(LocationData arg0) {
		throw new UnsupportedOperationException("PostalAddressStrategy.getAddress");
	}
}
