package com.dravodor.accounting.domain.payment.iso20022.common.strategy.factory;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.CreDtTmStrategy;

public class IsoCreDtTmStrategyFactory {

	public static CreDtTmStrategy createForSepa(CountryPaymentProfile arg0) {
		throw new UnsupportedOperationException("IsoCreDtTmStrategyFactory.createForSepa");
	}

	public static Object createForForeignPayment() {
		throw new UnsupportedOperationException("IsoCreDtTmStrategyFactory.createForForeignPayment");
	}
}
