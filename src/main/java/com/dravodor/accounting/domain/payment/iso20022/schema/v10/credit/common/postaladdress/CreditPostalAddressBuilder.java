/*
 * Binds the generic postal address builder to the v10 credit PostalAddress24 type by pairing a new
 * CreditPostalAddressFactory with the location data to be formatted.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version10.credit.PostalAddress24;

public class CreditPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress24> {

    public CreditPostalAddressBuilder(LocationData location) {
        super(new CreditPostalAddressFactory(), location);
    }
}
