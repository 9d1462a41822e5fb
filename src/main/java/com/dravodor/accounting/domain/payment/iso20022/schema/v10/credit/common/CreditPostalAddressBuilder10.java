/*
 * Binds IsoPostalAddressBuilder to the version 10 PostalAddress24 type, using a new
 * CreditPostalAddressFactory10 for each builder.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version10.credit.PostalAddress24;

public class CreditPostalAddressBuilder10 extends IsoPostalAddressBuilder<PostalAddress24> {

    public CreditPostalAddressBuilder10(LocationData location) {
        super(new CreditPostalAddressFactory10(), location);
    }
}
