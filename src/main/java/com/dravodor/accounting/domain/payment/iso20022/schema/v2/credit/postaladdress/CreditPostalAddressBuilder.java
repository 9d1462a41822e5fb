/*
 * Builds a version 2 credit-transfer PostalAddress1 from one LocationData. It does this by giving
 * the shared IsoPostalAddressBuilder logic a CreditPostalAddressFactory that creates and fills
 * that schema type.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v2.credit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version2.credit.PostalAddress1;

public class CreditPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress1> {

    public CreditPostalAddressBuilder(LocationData location) {
        super(new CreditPostalAddressFactory(), location);
    }

}
