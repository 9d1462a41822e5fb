package com.dravodor.framework.domain.payment.sepa.data;

/** Who bears the charges of a payment to a party, as agreed with that party. */
public enum PaymentChargesAtExpenseOf {
	/** the payer (the company) bears all charges */
	DEBTOR,
	/** the payee bears all charges */
	CREDITOR,
	/** each side bears the charges of its own bank */
	SHARED
}
