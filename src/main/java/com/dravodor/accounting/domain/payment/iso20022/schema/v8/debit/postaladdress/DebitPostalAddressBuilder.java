/*
 * Binds the shared ISO postal address building logic to the version 8 direct debit PostalAddress6
 * type by pairing it with the debit factory.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.debit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version8.debit.PostalAddress6;

public class DebitPostalAddressBuilder extends IsoPostalAddressBuilder<PostalAddress6> {
  public DebitPostalAddressBuilder(final LocationData location) {
    super(new DebitPostalAddressFactory(), location);
  }
}
