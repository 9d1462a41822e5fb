/*
 * Binds the shared ISO postal address builder to the version 7 credit-transfer PostalAddress6
 * type, filling it from one LocationData through a CreditPostalAddressFactory.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.credit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version7.credit.PostalAddress6;

public class CreditPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress6> {
	public CreditPostalAddressBuilder(LocationData location) {
		super(new CreditPostalAddressFactory(), location);
	}
}
