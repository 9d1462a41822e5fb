/*
 * Picks the ISO payment profile from the country ISO code of the session's bank account. The
 * schema type decides whether the SEPA table or the foreign table is consulted. Codes not listed,
 * and codes for which StringMapper.isNullString is true, fall back to SEPA_STANDARD or
 * FOREIGN_STANDARD. For example, "AT" gives SEPA_AT for a SEPA schema, while "DE" gives
 * SEPA_STANDARD for SEPA but FOREIGN_DE for a foreign schema.
 */
package com.dravodor.accounting.domain.payment.iso20022.core.schema;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.export.xml.schemaversion.SchemaType;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Map;

/**
 * Selects {@link IsoPaymentProfile} based on Bank country Iso Code (country of {@link FinancePaymentSession#getIBankAccount()}).
 *
 */
public class IsoPaymentProfileFactory {

    /**
     * Keys must match exactly, so a lower-case "at" falls back to SEPA_STANDARD.
     */
    private static final Map<String, IsoPaymentProfile> SEPA_MAP = Map.of(
        "LU", IsoPaymentProfile.SEPA_LU,
        "ES", IsoPaymentProfile.SEPA_ES,
        "PL", IsoPaymentProfile.SEPA_PL,
        "FI", IsoPaymentProfile.SEPA_FI,
        "NL", IsoPaymentProfile.SEPA_NL,
        "AT", IsoPaymentProfile.SEPA_AT
    );

    private static final Map<String, IsoPaymentProfile> FOREIGN_MAP = Map.of(
        "DE", IsoPaymentProfile.FOREIGN_DE
    );

	private IsoPaymentProfileFactory() {

	}

    public static IsoPaymentProfile getPaymentProfile(final FinancePaymentSession session, final SchemaType schemaType) {
        // The chain assumes the session has a bank account with a country; only an empty code is
        // handled further down.
        final var countryIsoCode = session.getIBankAccount().getCountry().getIsoCode();
        return schemaType.isSepa() ? forSepa(countryIsoCode) : forForeignPayment(countryIsoCode);
    }

    /**
     * Based on the bank country Iso Code.
     * @param countryIsoCode
     */
    public static IsoPaymentProfile forSepa(final String countryIsoCode) {
        // The empty case returns the standard profile before the map is queried.
        if (StringMapper.isNullString(countryIsoCode)) {
            return IsoPaymentProfile.SEPA_STANDARD;
        }
        return SEPA_MAP.getOrDefault(countryIsoCode, IsoPaymentProfile.SEPA_STANDARD);
    }

    /**
     * Based on the bank country Iso Code.
     * @param countryIsoCode
     */
    public static IsoPaymentProfile forForeignPayment(final String countryIsoCode) {
        if (StringMapper.isNullString(countryIsoCode)) {
            return IsoPaymentProfile.FOREIGN_STANDARD;
        }
        return FOREIGN_MAP.getOrDefault(countryIsoCode, IsoPaymentProfile.FOREIGN_STANDARD);
    }

}
