/*
 * Binds the generic IsoPostalAddressBuilder to the debit PostalAddress6 type by passing it a
 * DebitPostalAddressFactory, so the address logic for a LocationData is inherited unchanged.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.debit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version3.debit.PostalAddress6;

public class DebitPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress6> {

	public DebitPostalAddressBuilder(LocationData location) {
		super(new DebitPostalAddressFactory(), location);
	}
}
