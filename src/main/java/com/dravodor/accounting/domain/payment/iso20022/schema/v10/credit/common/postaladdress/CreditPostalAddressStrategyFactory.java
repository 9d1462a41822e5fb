/*
 * Chooses how v10 credit-transfer postal addresses are formatted for a country payment profile,
 * and returns a strategy that builds PostalAddress24 objects. Both public methods pass the same
 * four inputs to IsoPostalAddressStrategies.createStrategy: the profile, a fixed profile-to-format
 * map, the default format mode of the profile's group, and a constructor reference for
 * CreditPostalAddressBuilder. Because the inputs match, the two methods return the same kind of
 * strategy for the same profile.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.postaladdress;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version10.credit.PostalAddress24;

import java.util.Map;
import java.util.function.Function;

public class CreditPostalAddressStrategyFactory {

    /**
     * This is a constructor reference, so each apply creates a new CreditPostalAddressBuilder for
     * the given location.
     */
    private static final Function<LocationData, PostalAddressBuilder<PostalAddress24>> POSTAL_ADDRESS_BUILDER
        = CreditPostalAddressBuilder::new;

    /**
     * Map.of makes this map immutable and would fail class initialisation on a duplicate key. Both
     * SEPA profiles map to STRUCTURED, and all three FOREIGN profiles map to HYBRID.
     */
    private static final Map<CountryPaymentProfile, AddressFormatMode> FORMAT_MAP = Map.of(
        CountryPaymentProfile.SEPA_AT, AddressFormatMode.STRUCTURED,
        CountryPaymentProfile.SEPA_NL, AddressFormatMode.STRUCTURED,
        CountryPaymentProfile.FOREIGN_DE, AddressFormatMode.HYBRID,
        CountryPaymentProfile.FOREIGN_AT, AddressFormatMode.HYBRID,
        CountryPaymentProfile.FOREIGN_CH, AddressFormatMode.HYBRID);


    public PostalAddressStrategy<PostalAddress24> createForSepa(CountryPaymentProfile paymentProfile) {
        return IsoPostalAddressStrategies.createStrategy(paymentProfile, FORMAT_MAP,
            paymentProfile.getProfileGroup().getDefaultAddressFormatMode(), POSTAL_ADDRESS_BUILDER);
    }

    public PostalAddressStrategy<PostalAddress24> createForForeignPayment(CountryPaymentProfile paymentProfile) {
        return IsoPostalAddressStrategies.createStrategy(paymentProfile, FORMAT_MAP,
            paymentProfile.getProfileGroup().getDefaultAddressFormatMode(), POSTAL_ADDRESS_BUILDER);
    }
}
