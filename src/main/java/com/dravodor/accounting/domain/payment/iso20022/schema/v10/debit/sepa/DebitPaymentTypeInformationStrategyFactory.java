package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;

/**
 * Factory class for creating appropriate {@link DebitPaymentTypeInformationStrategy} implementations
 * based on the country payment profile requirements.
 * <p>
 * This factory follows the Factory Method pattern to encapsulate the logic for selecting
 * the correct PaymentTypeInformationStrategy implementation based on country-specific rules.
 */
public class DebitPaymentTypeInformationStrategyFactory {

    /**
     * This is a static-only factory, so instances are never created.
     */
    private DebitPaymentTypeInformationStrategyFactory() {
    }

    /**
     * Creates an appropriate PaymentTypeInformationStrategy based on the country payment profile.
     * <p>
     * For Austrian SEPA payments, no payment type information is applied.
     * For all other countries, the default payment type information strategy is used.
     *
     * @param countrySchema the country-specific payment profile
     * @return a PaymentTypeInformationStrategy implementation appropriate for the country profile
     */
    public static DebitPaymentTypeInformationStrategy getStrategy(CountryPaymentProfile countrySchema) {
        // SEPA_AT leaves transaction-level payment type information absent. Every other profile,
        // including null, gets NORM priority.
        return countrySchema == CountryPaymentProfile.SEPA_AT
            ? new DebitPaymentTypeInformationStrategy.NoPaymentTypeInformation()
            : new DebitPaymentTypeInformationStrategy.DefaultPaymentTypeInformation();
    }
}
