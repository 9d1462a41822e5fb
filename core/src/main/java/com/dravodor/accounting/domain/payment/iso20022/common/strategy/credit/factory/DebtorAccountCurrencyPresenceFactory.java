package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.factory;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;

public class DebtorAccountCurrencyPresenceFactory {

	public static Object createForForeignPayment(CountryPaymentProfile arg0) {
		throw new UnsupportedOperationException("DebtorAccountCurrencyPresenceFactory.createForForeignPayment");
	}
}
