/*
 * Binds the generic ISO postal address builder to the version 7 debit PostalAddress6 type by
 * pairing a new DebitPostalAddressFactory with the given location.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.debit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version7.debit.PostalAddress6;

public class DebitPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress6> {
  public DebitPostalAddressBuilder(LocationData location) {
    super(new DebitPostalAddressFactory(), location);
  }
}
