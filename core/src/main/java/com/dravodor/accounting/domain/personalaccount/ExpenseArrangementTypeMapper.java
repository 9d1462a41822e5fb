package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.payment.sepa.data.PaymentChargesAtExpenseOf;

/** Maps who bears the charges of a personal account's payments to the payment file value. */
public class ExpenseArrangementTypeMapper {

	/** sender → debtor, receiver → creditor, both (or none) → shared */
	public static PaymentChargesAtExpenseOf mapToPaymentChargesAtExpenceOf(ChargeAtTheExpenseOfType type) {
		if (type == ChargeAtTheExpenseOfType.SENDER) {
			return PaymentChargesAtExpenseOf.DEBTOR;
		}
		if (type == ChargeAtTheExpenseOfType.RECEIVER) {
			return PaymentChargesAtExpenseOf.CREDITOR;
		}
		// A null type also ends here, so an account without an arrangement type gets shared
		// charges.
		return PaymentChargesAtExpenseOf.SHARED;
	}
}
