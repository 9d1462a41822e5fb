package com.dravodor.accounting.domain.payment;

import java.util.ArrayList;
import java.util.List;

/** The finance payments that make up one generated payment. */
public class FinancePaymentUtils {

	/** the payment itself and, in a split payment run, its split (VAT) payment */
	public static List<FinancePayment> getFinancePayments(GeneratePayment payment) {
		// The payment comes first and its split payment, if any, follows, so the list always holds
		// one or two entries.
		List<FinancePayment> result = new ArrayList<FinancePayment>();
		result.add(payment);
		if (payment.getSplitPayment() != null) {
			result.add(payment.getSplitPayment());
		}
		return result;
	}

    /** recalculates amount, base amount and split-payment VAT of a generated payment from its remittances */
    public static void recalculate(GeneratePayment payment)
    {
        payment.calculatePaymentDetails();
    }
}
