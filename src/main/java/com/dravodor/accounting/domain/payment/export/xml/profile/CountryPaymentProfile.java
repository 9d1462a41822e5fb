/*
 * Lists the country payment profiles, each tied to a PaymentProfileGroup. isSepa is true only for
 * profiles in the SEPA group, so the NON_SEPA_ and FOREIGN_ profiles return false. The group also
 * supplies a default address format through PaymentProfileGroup.
 */
package com.dravodor.accounting.domain.payment.export.xml.profile;

public enum CountryPaymentProfile {

    SEPA_STANDARD(PaymentProfileGroup.SEPA),

    SEPA_LU(PaymentProfileGroup.SEPA),

    SEPA_ES(PaymentProfileGroup.SEPA),

    SEPA_PL(PaymentProfileGroup.SEPA),

    SEPA_FI(PaymentProfileGroup.SEPA),

    NON_SEPA_LV(PaymentProfileGroup.NATIONAL),

    NON_SEPA_DK(PaymentProfileGroup.NATIONAL),

    SEPA_AT(PaymentProfileGroup.SEPA),

    SEPA_NL(PaymentProfileGroup.SEPA),

    FOREIGN_STANDARD(PaymentProfileGroup.FOREIGN),

    FOREIGN_DE(PaymentProfileGroup.FOREIGN),

    FOREIGN_AT(PaymentProfileGroup.FOREIGN),

    FOREIGN_CH(PaymentProfileGroup.FOREIGN);

    private final PaymentProfileGroup profileGroup;

    CountryPaymentProfile(PaymentProfileGroup profileGroup) {
        this.profileGroup = profileGroup;
    }

    public boolean isSepa() {
        return this.profileGroup == PaymentProfileGroup.SEPA;
    }

    public PaymentProfileGroup getProfileGroup() {
        return profileGroup;
    }
}
