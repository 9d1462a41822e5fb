package com.dravodor.accounting.domain.payment.iso20022.sepa;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.base.configuration.Configuration;

import java.util.Optional;

public final class IsoSepaCreditTransferUtils {

	/** setting: "true"/"false" writes BtchBookg; a profile-specific key (…SepaBatchBooking.SEPA_AT) wins */
	static final String BATCH_BOOKING_SETTING = "com.dravodor.payment.SepaBatchBooking";

	private IsoSepaCreditTransferUtils() {
	}

	/** the batch booking flag of the settings; empty (element left out) when nothing is set */
	public static Optional<Boolean> getBatchBookingValue(CountryPaymentProfile profile, Configuration configuration) {
		// Profile SEPA_AT reads com.dravodor.payment.SepaBatchBooking.SEPA_AT first; a null
		// profile goes straight to the general key.
		String value = profile == null ? null : configuration.getString(BATCH_BOOKING_SETTING + "." + profile.name());
		if (value == null || value.isBlank()) {
			value = configuration.getString(BATCH_BOOKING_SETTING);
		}
		// Anything but "true" (case ignored) parses to false, so "yes" gives false, not empty.
		return value == null || value.isBlank() ? Optional.empty() : Optional.of(Boolean.parseBoolean(value.trim()));
	}
}
