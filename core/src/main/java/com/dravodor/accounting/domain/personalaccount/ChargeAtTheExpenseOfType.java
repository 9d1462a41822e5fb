package com.dravodor.accounting.domain.personalaccount;

/** Who bears the charges of a payment: the sender (ordering party), the receiver (beneficiary) or both (shared). */
public enum ChargeAtTheExpenseOfType {

	SENDER, RECEIVER, BOTH;
}
