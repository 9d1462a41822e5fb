/*
 * Chooses a CountryPaymentProfile from a country ISO code. getPaymentProfile reads the country
 * from the session's bank account and uses the schema type to pick the SEPA or the foreign lookup.
 * A missing or unknown code falls back to SEPA_STANDARD or FOREIGN_STANDARD, so neither lookup
 * ever returns a NON_SEPA_ profile.
 */
package com.dravodor.accounting.domain.payment.export.xml.profile;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.export.xml.type.SchemaType;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Map;

public class CountryPaymentProfileFactory {

    /**
     * AT appears here and in FOREIGN_MAP, so the profile it gets (SEPA_AT or FOREIGN_AT) depends
     * only on the schema type.
     */
    private static final Map<String, CountryPaymentProfile> SEPA_MAP = Map.of(
        "LU", CountryPaymentProfile.SEPA_LU,
        "ES", CountryPaymentProfile.SEPA_ES,
        "PL", CountryPaymentProfile.SEPA_PL,
        "FI", CountryPaymentProfile.SEPA_FI,
        "NL", CountryPaymentProfile.SEPA_NL,
        "AT", CountryPaymentProfile.SEPA_AT
    );

    private static final Map<String, CountryPaymentProfile> FOREIGN_MAP = Map.of(
        "DE", CountryPaymentProfile.FOREIGN_DE,
        "AT", CountryPaymentProfile.FOREIGN_AT,
        "CH", CountryPaymentProfile.FOREIGN_CH
    );

    private CountryPaymentProfileFactory() {}

    public static CountryPaymentProfile getPaymentProfile(FinancePaymentSession session, SchemaType schemaType) {
        // Needs the session's bank account and its country to be non-null, since both are
        // dereferenced.
        String countryIsoCode = session.getIBankAccount().getCountry().getIsoCode();
        return schemaType.isSepa() ? forSepa(countryIsoCode) : forForeignPayment(countryIsoCode);
    }

    public static CountryPaymentProfile forSepa(String countryIsoCode) {
        // A code that StringMapper.isNullString flags is caught here, before the map lookup.
        if (StringMapper.isNullString(countryIsoCode)) {
            return CountryPaymentProfile.SEPA_STANDARD;
        }

        return SEPA_MAP.getOrDefault(countryIsoCode, CountryPaymentProfile.SEPA_STANDARD);
    }

    public static CountryPaymentProfile forForeignPayment(String countryIsoCode) {
        if (StringMapper.isNullString(countryIsoCode)) {
            return CountryPaymentProfile.FOREIGN_STANDARD;
        }

        return FOREIGN_MAP.getOrDefault(countryIsoCode, CountryPaymentProfile.FOREIGN_STANDARD);
    }
}
