/*
 * Chooses how version 2 credit-transfer postal addresses are written for a country payment
 * profile. The static function turns a LocationData into a CreditPostalAddressBuilder. The create
 * method pairs that function with the profile group's default address format mode through
 * PostalAddressStrategies.toStrategy.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v2.credit.postaladdress;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version2.credit.PostalAddress1;

import java.util.function.Function;

public class CreditPostalAddressStrategyFactory {

    // @formatter:off
    private static final Function<LocationData, PostalAddressBuilder<PostalAddress1>> POSTAL_ADDRESS_BUILDER =
            CreditPostalAddressBuilder::new;
    // @formatter:on

    public PostalAddressStrategy<PostalAddress1> create(CountryPaymentProfile profile) {
        // The format mode is read from the profile's group, not from the profile itself, so
        // profiles in the same group share it.
        return PostalAddressStrategies.toStrategy(profile.getProfileGroup().getDefaultAddressFormatMode(),
                POSTAL_ADDRESS_BUILDER);
    }

}
