/*
 * Builds the postal address strategy for version 7 debit addresses. The SEPA profile group's
 * default address format mode chooses the strategy, and a shared function turns each location into
 * a DebitPostalAddressBuilder.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.debit.postaladdress;

import com.dravodor.accounting.domain.payment.export.xml.profile.PaymentProfileGroup;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version7.debit.PostalAddress6;

import java.util.function.Function;

public class DebitPostalAddressStrategyFactory {

  /**
   * This is a stateless constructor reference, so one instance serves every strategy this class
   * creates.
   */
  private static final Function<LocationData, PostalAddressBuilder<PostalAddress6>> POSTAL_ADDRESS_BUILDER = DebitPostalAddressBuilder::new;

  public PostalAddressStrategy<PostalAddress6> createForSepa() {
    // The format mode decides how a location is laid out, and the function supplies the
    // debit-specific builder for each location.
    return PostalAddressStrategies.toStrategy(PaymentProfileGroup.SEPA.getDefaultAddressFormatMode(), POSTAL_ADDRESS_BUILDER);
  }
}
