/*
 * Ties the shared ISO postal address building code to the version 5 direct debit PostalAddress6
 * type by handing it the matching factory and one location.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.debit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version5.debit.PostalAddress6;

public class DebitPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress6> {

    public DebitPostalAddressBuilder(LocationData location) {
        super(new DebitPostalAddressFactory(), location);
    }

}
