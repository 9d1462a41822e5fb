package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;


public class IntermediaryAccountStrategy {

	public static boolean isIntermediaryAccountApplicable() {
		throw new UnsupportedOperationException("IntermediaryAccountStrategy.isIntermediaryAccountApplicable");
	}
}
