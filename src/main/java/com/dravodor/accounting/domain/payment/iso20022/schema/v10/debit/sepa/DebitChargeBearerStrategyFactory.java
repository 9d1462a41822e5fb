package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;

/**
 * Factory class for creating appropriate {@link DebitChargeBearerStrategy} implementations
 * based on the country payment profile requirements.
 * <p>
 * This factory follows the Factory Method pattern to encapsulate the logic for selecting
 * the correct ChargeBearerStrategy implementation based on country-specific rules.
 */
public class DebitChargeBearerStrategyFactory {

    /**
     * This is a static-only factory, so instances are never created.
     */
    private DebitChargeBearerStrategyFactory() {
    }

    /**
     * Creates an appropriate ChargeBearerStrategy based on the country payment profile.
     * <p>
     * For Austrian SEPA payments, no charge bearer information is applied.
     * For all other countries, the default charge bearer strategy is used.
     *
     * @param countrySchema the country-specific payment profile
     * @return a DebitChargeBearerStrategy implementation appropriate for the country profile
     */
    public static DebitChargeBearerStrategy getStrategy(CountryPaymentProfile countrySchema) {
        // Only the SEPA_AT profile skips the charge bearer. Every other profile, including a null
        // profile (the reference comparison cannot throw), gets SLEV. A new instance is returned
        // on each call.
        return countrySchema == CountryPaymentProfile.SEPA_AT ? new DebitChargeBearerStrategy.NoChargeBearer() : new DebitChargeBearerStrategy.DefaultChargeBearer();
    }
}
