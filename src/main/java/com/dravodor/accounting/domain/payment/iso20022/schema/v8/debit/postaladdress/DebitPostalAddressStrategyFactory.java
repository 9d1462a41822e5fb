/*
 * Produces the postal address strategy for SEPA direct debit files by passing the SEPA profile
 * group's default address format mode to PostalAddressStrategies. It passes that mode together
 * with a function that wraps LocationData in a DebitPostalAddressBuilder.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.debit.postaladdress;

import com.dravodor.accounting.domain.payment.export.xml.profile.PaymentProfileGroup;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version8.debit.PostalAddress6;

import java.util.function.Function;

public class DebitPostalAddressStrategyFactory {
  /**
   * A constructor reference, so each LocationData passed in gets its own builder instance.
   */
  private static final Function<LocationData, PostalAddressBuilder<PostalAddress6>> POSTAL_ADDRESS_BUILDER =
      DebitPostalAddressBuilder::new;

  public PostalAddressStrategy<PostalAddress6> createForSepa() {
    return PostalAddressStrategies.toStrategy(
        PaymentProfileGroup.SEPA.getDefaultAddressFormatMode(), POSTAL_ADDRESS_BUILDER);
  }
}
