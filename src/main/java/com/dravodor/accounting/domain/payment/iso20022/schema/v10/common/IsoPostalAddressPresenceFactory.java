/*
 * Decides whether a postal address is written for a given payment profile. The three public
 * methods, for the SEPA credit debtor, the SEPA debit initiating party and the SEPA debit
 * creditor, all delegate to forProfile, so they currently return the same answer.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.common;

import com.dravodor.accounting.domain.payment.iso20022.common.strategy.PostalAddressPresenceStrategy;
import com.dravodor.accounting.domain.payment.iso20022.core.schema.IsoPaymentProfile;

/**
 * Creates postal address presence strategies based on selected Profile.
 */
public class IsoPostalAddressPresenceFactory {

	private IsoPostalAddressPresenceFactory() {
	}

	public static PostalAddressPresenceStrategy createForSepaCreditDebtor(final IsoPaymentProfile profile) {
		return forProfile(profile);
	}

	public static PostalAddressPresenceStrategy createForSepaDebitInitiatingParty(final IsoPaymentProfile profile) {
		return forProfile(profile);
	}

	public static PostalAddressPresenceStrategy createForSepaDebitCreditor(final IsoPaymentProfile profile) {
		return forProfile(profile);
	}

	private static PostalAddressPresenceStrategy forProfile(final IsoPaymentProfile profile) {
		// SEPA_AT yields none, so isPostalAddressRequired returns false. Every other profile,
		// including a null one, yields required.
		return IsoPaymentProfile.SEPA_AT == profile ? PostalAddressPresenceStrategy.none() : PostalAddressPresenceStrategy.required();
	}

}
