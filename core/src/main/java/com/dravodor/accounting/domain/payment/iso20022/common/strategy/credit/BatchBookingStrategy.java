package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.sepa.IsoSepaCreditTransferUtils;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;

import java.util.Optional;

/** The BtchBookg flag of a credit transfer payment information block; empty leaves it out. */
public interface BatchBookingStrategy {

	Optional<Boolean> getBtchBookgValue();

	/** foreign payments are never booked as a batch */
	class ForeignPaymentBatchBookingStrategy implements BatchBookingStrategy {
		@Override
		public Optional<Boolean> getBtchBookgValue() {
			// Always writes BtchBookg as false and never leaves it out.
			return Optional.of(false);
		}
	}

	/** SEPA: as the settings say for the profile */
	class SepaBatchBookingStrategy implements BatchBookingStrategy {
		private final CountryPaymentProfile mProfile;

		public SepaBatchBookingStrategy(CountryPaymentProfile profile) {
			mProfile = profile;
		}

		@Override
		public Optional<Boolean> getBtchBookgValue() {
			// The configuration bean is fetched on every call rather than held by the strategy. An
			// empty result leaves BtchBookg out.
			return IsoSepaCreditTransferUtils.getBatchBookingValue(mProfile,
					UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class));
		}
	}
}
