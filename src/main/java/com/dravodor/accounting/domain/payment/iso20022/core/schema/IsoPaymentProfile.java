package com.dravodor.accounting.domain.payment.iso20022.core.schema;

/**
 * ISO XML Payment Profiles based on country.
 * In general, profiles 'SEPA_XX' represent specific bank for the country, where it was not-standard.
 *
 */
public enum IsoPaymentProfile {

    /**
     * The flag passed to each constant is what isSepa returns; NON_SEPA_LV and NON_SEPA_DK are
     * false even though they are not in the foreign group below.
     */
    SEPA_STANDARD(true),
    SEPA_LU(true),
    SEPA_ES(true),
    SEPA_PL(true),
    SEPA_FI(true),
    NON_SEPA_LV(false),
    NON_SEPA_DK(false),
    SEPA_AT(true),
    SEPA_NL(true),

    //NON-SEPA
    FOREIGN_STANDARD(false),
    FOREIGN_DE(false);

    /**
     * Set once in the constructor and never changed.
     */
    private boolean isSepa;

    IsoPaymentProfile(final boolean isSepa) {
        this.isSepa = isSepa;
    }

    public boolean isSepa() {
        return isSepa;
    }

}
