package com.dravodor.framework.domain.paymentbase;


public class PaymentRunAction {

	public static Object PRINT_PROPOSAL_LIST;
}
