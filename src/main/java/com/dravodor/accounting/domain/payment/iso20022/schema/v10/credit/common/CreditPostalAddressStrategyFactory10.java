/*
 * Creates postal address strategies for version 10 credit transfers, choosing the address format
 * mode from the payment profile. Both methods share FORMAT_MAP and the builder constructor. They
 * differ only in the fallback mode passed along: UNSTRUCTURED for SEPA payments and STRUCTURED for
 * foreign payments. How the map and fallback are combined is left to
 * IsoPostalAddressStrategies.createStrategy.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version10.credit.PostalAddress24;

import java.util.Map;
import java.util.function.Function;

public class CreditPostalAddressStrategyFactory10 {

    private static final Function<LocationData, PostalAddressBuilder<PostalAddress24>> BUILDER = CreditPostalAddressBuilder10::new;

    /**
     * Modes listed for specific profiles: structured for SEPA_AT and SEPA_NL, hybrid for
     * FOREIGN_DE, FOREIGN_AT and FOREIGN_CH.
     */
    private static final Map<CountryPaymentProfile, AddressFormatMode> FORMAT_MAP = Map.of(
        CountryPaymentProfile.SEPA_AT, AddressFormatMode.STRUCTURED,
        CountryPaymentProfile.SEPA_NL, AddressFormatMode.STRUCTURED,
        CountryPaymentProfile.FOREIGN_DE, AddressFormatMode.HYBRID,
        CountryPaymentProfile.FOREIGN_AT, AddressFormatMode.HYBRID,
        CountryPaymentProfile.FOREIGN_CH, AddressFormatMode.HYBRID
    );

    public PostalAddressStrategy<PostalAddress24> createForSepa(CountryPaymentProfile paymentProfile) {
        return IsoPostalAddressStrategies.createStrategy(
            paymentProfile,
            FORMAT_MAP,
            AddressFormatMode.UNSTRUCTURED,
            BUILDER
        );
    }

    public PostalAddressStrategy<PostalAddress24> createForForeignPayment(CountryPaymentProfile paymentProfile) {
        return IsoPostalAddressStrategies.createStrategy(
            paymentProfile,
            FORMAT_MAP,
            AddressFormatMode.STRUCTURED,
            BUILDER
        );
    }
}
