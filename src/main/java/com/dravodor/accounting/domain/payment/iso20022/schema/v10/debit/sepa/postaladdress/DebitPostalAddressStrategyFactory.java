/*
 * Picks the postal address strategy for a country payment profile in the version 10 debit schema.
 * getStrategy passes the profile, the fixed FORMAT_MAP, HYBRID as the fallback mode and a builder
 * constructor reference to IsoPostalAddressStrategies.createStrategy, which builds the strategy.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa.postaladdress;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version10.debit.PostalAddress24;

import java.util.Map;
import java.util.function.Function;

public class DebitPostalAddressStrategyFactory {

    /**
     * Constructor reference: each call creates a DebitPostalAddressBuilder for the given location.
     */
    private static final Function<LocationData, PostalAddressBuilder<PostalAddress24>> POSTAL_ADDRESS_BUILDER = DebitPostalAddressBuilder::new;

    private DebitPostalAddressStrategyFactory() {
    }

    /**
     * Only SEPA_AT and SEPA_NL are listed as STRUCTURED, and any other profile is absent here;
     * HYBRID is the default handed over for that case. Map.of rejects duplicate keys, so a
     * repeated entry fails when the class initializes.
     */
    private static final Map<CountryPaymentProfile, AddressFormatMode> FORMAT_MAP = Map.of(
        CountryPaymentProfile.SEPA_AT, AddressFormatMode.STRUCTURED,
        CountryPaymentProfile.SEPA_NL, AddressFormatMode.STRUCTURED
    );

    public static PostalAddressStrategy<PostalAddress24> getStrategy(CountryPaymentProfile paymentProfile) {
        return IsoPostalAddressStrategies.createStrategy(paymentProfile, FORMAT_MAP, AddressFormatMode.HYBRID, POSTAL_ADDRESS_BUILDER);
    }
}
