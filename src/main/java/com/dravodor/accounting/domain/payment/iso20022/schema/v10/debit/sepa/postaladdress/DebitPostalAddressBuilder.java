/*
 * Binds the generic IsoPostalAddressBuilder to the version 10 debit PostalAddress24 type by
 * passing it a DebitPostalAddressFactory together with the location to build from.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version10.debit.PostalAddress24;

public class DebitPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress24> {
    
    public DebitPostalAddressBuilder(LocationData location) {
        super(new DebitPostalAddressFactory(), location);
    }
}
