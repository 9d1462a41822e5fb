/*
 * Builds credit-schema PostalAddress6 addresses from a LocationData by giving the base
 * postal-address builder a CreditPostalAddressFactory, which creates the object and sets its
 * fields.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.credit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version8.credit.PostalAddress6;

public class CreditPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress6> {

    public CreditPostalAddressBuilder(LocationData location) {
        super(new CreditPostalAddressFactory(), location);
    }
}
