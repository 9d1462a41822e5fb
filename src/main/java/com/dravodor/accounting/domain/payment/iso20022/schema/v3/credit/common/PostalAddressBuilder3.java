/*
 * Builds a version 3 credit PostalAddress6 from one LocationData by giving the shared
 * IsoPostalAddressBuilder a PostalAddressFactory3 for that schema type.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version3.credit.PostalAddress6;

public class PostalAddressBuilder3 extends IsoPostalAddressBuilder<PostalAddress6> {

    public PostalAddressBuilder3(LocationData location) {
        super(new PostalAddressFactory3(), location);
    }

}
