package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.payment.sepa.data.PaymentChargesAtExpenseOf;

/** Maps who bears the charges of a personal account's payments to the payment file value. */
public class ExpenseArrangementTypeMapper {

	/** ordering party → debtor, beneficiary → creditor, shared (or none) → shared */
	public static PaymentChargesAtExpenseOf mapToPaymentChargesAtExpenceOf(ChargeAtTheExpenseOfType type) {
		if (type == ChargeAtTheExpenseOfType.ORDERING_PARTY) {
			return PaymentChargesAtExpenseOf.DEBTOR;
		}
		if (type == ChargeAtTheExpenseOfType.BENEFICIARY) {
			return PaymentChargesAtExpenseOf.CREDITOR;
		}
		return PaymentChargesAtExpenseOf.SHARED;
	}
}
