package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;


public class BatchBookingStrategy {

	public static Object getBtchBookgValue() {
		throw new UnsupportedOperationException("BatchBookingStrategy.getBtchBookgValue");
	}
}
