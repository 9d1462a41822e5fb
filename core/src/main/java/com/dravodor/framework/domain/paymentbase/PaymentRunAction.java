package com.dravodor.framework.domain.paymentbase;

/** The step of a payment run for which payment data are built (file names and texts depend on it). */
public enum PaymentRunAction
{
	PRINT_PROPOSAL_LIST,
	CREATE_PAYMENT_FILE,
	PRINT_PAYMENT_LIST
}
