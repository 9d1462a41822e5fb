/*
 * Postal address builder for the v3 credit schema: it gives the generic ISO builder a
 * CreditPostalAddressFactory, so the given location is written into PostalAddress6 objects.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version3.credit.PostalAddress6;

public class CreditPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress6> {

	public CreditPostalAddressBuilder(LocationData location) {
		super(new CreditPostalAddressFactory(), location);
    }

}
