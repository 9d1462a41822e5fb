package com.dravodor.accounting.domain.payment.iso20022.schema.v10.common;

import com.dravodor.accounting.domain.payment.iso20022.common.strategy.CreDtTmStrategy;
import com.dravodor.accounting.domain.payment.iso20022.core.schema.IsoPaymentProfile;

/**
 * Creates strategy based on selected Profile.
 *
 */
public class IsoCreDtTmStrategyFactory {

	private IsoCreDtTmStrategyFactory() {
	}

	/**
	 * Creates strategy based on selected Profile for SEPA XML.
	 */
	public static CreDtTmStrategy createForSepa(final IsoPaymentProfile profile) {
		// Only SEPA_AT (Austria) writes the time in UTC.
		return IsoPaymentProfile.SEPA_AT == profile ? CreDtTmStrategy.withUtc() : CreDtTmStrategy.withoutTimeZone();
	}

	/**
	 * Create strategy for NON-SEPA XML
	 */
	public static CreDtTmStrategy createForForeignPayment() {
		// Foreign payments always omit the timezone, whatever the profile.
		return CreDtTmStrategy.withoutTimeZone();
	}

}
