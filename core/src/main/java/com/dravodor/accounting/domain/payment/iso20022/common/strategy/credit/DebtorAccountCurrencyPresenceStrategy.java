package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;


public class DebtorAccountCurrencyPresenceStrategy {

	public static Object none() {
		throw new UnsupportedOperationException("DebtorAccountCurrencyPresenceStrategy.none");
	}

	public static boolean isCurrencyRequired() {
		throw new UnsupportedOperationException("DebtorAccountCurrencyPresenceStrategy.isCurrencyRequired");
	}
}
