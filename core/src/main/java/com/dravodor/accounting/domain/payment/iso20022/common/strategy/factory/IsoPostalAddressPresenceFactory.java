/*
 * Decides whether a SEPA file gives the company's parties a postal address: the debit initiating
 * party, the debit creditor and the credit debtor. All three public entry points delegate to one
 * rule, so they always agree for a given profile.
 */
package com.dravodor.accounting.domain.payment.iso20022.common.strategy.factory;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.PostalAddressPresenceStrategy;

/** Whether the company's parties carry a postal address: not in Austria, everywhere else. */
public final class IsoPostalAddressPresenceFactory {

	private IsoPostalAddressPresenceFactory() {
	}

	public static PostalAddressPresenceStrategy createForSepaDebitInitiatingParty(CountryPaymentProfile profile) {
		return forProfile(profile);
	}

	public static PostalAddressPresenceStrategy createForSepaDebitCreditor(CountryPaymentProfile profile) {
		return forProfile(profile);
	}

	public static PostalAddressPresenceStrategy createForSepaCreditDebtor(CountryPaymentProfile profile) {
		return forProfile(profile);
	}

	/**
	 * The single rule behind the three factories. Changing it changes all three parties at once.
	 */
	private static PostalAddressPresenceStrategy forProfile(CountryPaymentProfile profile) {
		// Only SEPA_AT drops the address. A null profile is not SEPA_AT, so it gets required().
		return profile == CountryPaymentProfile.SEPA_AT ? PostalAddressPresenceStrategy.none() : PostalAddressPresenceStrategy.required();
	}
}
