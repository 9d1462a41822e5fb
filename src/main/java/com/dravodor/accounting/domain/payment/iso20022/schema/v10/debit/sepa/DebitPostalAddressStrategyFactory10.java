package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version10.debit.PostalAddress24;

import java.util.Map;
import java.util.function.Function;

/**
 * Factory class for creating appropriate {@link PostalAddressStrategy} implementations
 * for version 10 SEPA Debit PostalAddress24 objects based on country payment profile.
 * <p>
 * This factory encapsulates the logic for determining the appropriate address formatting
 * and strategy to use when creating postal addresses for SEPA debit transactions.
 */
public class DebitPostalAddressStrategyFactory10 {

    /**
     * This is a static-only factory, so instances are never created.
     */
    private DebitPostalAddressStrategyFactory10() {
    }

    /**
     * Function that creates a PostalAddressBuilder for a given LocationData.
     */
    private static final Function<LocationData, PostalAddressBuilder<PostalAddress24>> BUILDER = DebitPostalAddressBuilder10::new;

    /**
     * Mapping of country payment profiles to their address format modes.
     * Specifies whether addresses should be structured or unstructured for each country.
     */
    private static final Map<CountryPaymentProfile, AddressFormatMode> FORMAT_MAP = Map.of(CountryPaymentProfile.SEPA_AT, AddressFormatMode.STRUCTURED, CountryPaymentProfile.SEPA_NL, AddressFormatMode.STRUCTURED);

    /**
     * Creates an appropriate PostalAddressStrategy for debtor addresses based on the country payment profile.
     *
     * @param paymentProfile The country-specific payment profile
     * @return A strategy for building postal addresses appropriate for the country
     */
    public static PostalAddressStrategy<PostalAddress24> getDebtorAddressStrategy(CountryPaymentProfile paymentProfile) {
        // Profiles missing from FORMAT_MAP fall back to UNSTRUCTURED. For example, SEPA_NL maps to
        // STRUCTURED, while any other non-Austrian profile maps to UNSTRUCTURED.
        return IsoPostalAddressStrategies.createStrategy(paymentProfile, FORMAT_MAP, AddressFormatMode.UNSTRUCTURED, BUILDER);
    }
}
