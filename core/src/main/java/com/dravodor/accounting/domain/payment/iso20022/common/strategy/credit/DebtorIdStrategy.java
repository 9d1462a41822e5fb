package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;

import java.util.Optional;

/** Whether and which organisation id the debtor gets. */
public interface DebtorIdStrategy {

	boolean isDebtorIdApplicable();

	Optional<String> getDebtorId(PartyData debtor);

	/** SEPA Finland: the bank's service id of the company, if it has one */
	class SepaDebtorIdStrategy implements DebtorIdStrategy {
		private final CountryPaymentProfile mProfile;

		public SepaDebtorIdStrategy(CountryPaymentProfile profile) {
			mProfile = profile;
		}

		@Override
		public boolean isDebtorIdApplicable() {
			// Only SEPA_FI writes a debtor id; every other profile, and null, gives false.
			return mProfile == CountryPaymentProfile.SEPA_FI;
		}

		@Override
		public Optional<String> getDebtorId(PartyData debtor) {
			// A null or blank service id gives empty, so no id is written even for Finland.
			return Optional.ofNullable(debtor.getServiceID()).filter(id -> !id.isBlank());
		}
	}
}
