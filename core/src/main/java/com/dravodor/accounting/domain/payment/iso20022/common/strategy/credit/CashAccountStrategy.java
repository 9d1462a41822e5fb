package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;


public class CashAccountStrategy {

	public static boolean includeSchemeName() {
		throw new UnsupportedOperationException("CashAccountStrategy.includeSchemeName");
	}
}
