/*
 * Decides whether the initiating party carries a company id and which one. The SEPA implementation
 * ties applicability to the Spain profile and takes the id from the party's tax number.
 */
package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;

import java.util.Optional;

/** Whether and which organisation id the initiating party (the company) gets. */
public interface InitiatingPartyStrategy {

	boolean isCompanyIdApplicable();

	Optional<String> getCompanyId(PartyData initiatingParty);

	/** SEPA Spain: the company's tax number */
	class SepaInitiatingPartyStrategy implements InitiatingPartyStrategy {
		private final CountryPaymentProfile mProfile;

		public SepaInitiatingPartyStrategy(CountryPaymentProfile profile) {
			mProfile = profile;
		}

		@Override
		public boolean isCompanyIdApplicable() {
			// Only SEPA_ES qualifies. Any other profile, null included, gives false.
			return mProfile == CountryPaymentProfile.SEPA_ES;
		}

		@Override
		public Optional<String> getCompanyId(PartyData initiatingParty) {
			// This check does not look at the profile, so a Spain-only rule holds only if callers
			// check isCompanyIdApplicable first. A null or blank tax number gives an empty result.
			return Optional.ofNullable(initiatingParty.getCompanyTaxNumber()).filter(id -> !id.isBlank());
		}
	}
}
