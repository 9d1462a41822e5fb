/*
 * Pairs the SEPA profile group's default address format mode with a function that creates a
 * CreditPostalAddressBuilder per LocationData. PostalAddressStrategies then turns that pair into
 * the strategy that is returned.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.credit.postaladdress;

import com.dravodor.accounting.domain.payment.export.xml.profile.PaymentProfileGroup;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version8.credit.PostalAddress6;

import java.util.function.Function;

public class CreditPostalAddressStrategyFactory {

    /**
     * A constructor reference, so each call makes a fresh builder for the location passed in,
     * while the function itself is stateless and shared.
     */
    private static final Function<LocationData, PostalAddressBuilder<PostalAddress6>> POSTAL_ADDRESS_BUILDER = CreditPostalAddressBuilder::new;

    public PostalAddressStrategy<PostalAddress6> createForSepa() {
        return PostalAddressStrategies.toStrategy(
                PaymentProfileGroup.SEPA.getDefaultAddressFormatMode(),
                POSTAL_ADDRESS_BUILDER);
    }
}
