/*
 * Adapts the generic ISO postal address builder to the credit schema's PostalAddress6 by passing
 * it a fresh CreditPostalAddressFactory and the location to build from.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.credit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version5.credit.PostalAddress6;

public class CreditPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress6>
{
	public CreditPostalAddressBuilder(LocationData location)
	{
		super(new CreditPostalAddressFactory(), location);
	}
}
