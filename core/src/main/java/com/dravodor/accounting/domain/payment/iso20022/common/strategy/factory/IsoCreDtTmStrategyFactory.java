package com.dravodor.accounting.domain.payment.iso20022.common.strategy.factory;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.CreDtTmStrategy;

/** How the creation time (CreDtTm) is written: Austria in UTC, everyone else without time zone. */
public final class IsoCreDtTmStrategyFactory {

	private IsoCreDtTmStrategyFactory() {
	}

	public static CreDtTmStrategy createForSepa(CountryPaymentProfile profile) {
		return profile == CountryPaymentProfile.SEPA_AT ? CreDtTmStrategy.withUtc() : CreDtTmStrategy.withoutTimeZone();
	}

	public static CreDtTmStrategy createForForeignPayment() {
		return CreDtTmStrategy.withoutTimeZone();
	}
}
