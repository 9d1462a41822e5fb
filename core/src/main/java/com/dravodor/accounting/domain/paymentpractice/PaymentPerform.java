package com.dravodor.accounting.domain.paymentpractice;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisPaymentPracticePersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * The payment performance of a personal account: how many days after the document date it pays on
 * average, weighted by the paid amounts, as the payment analysis recorded its payments. Only read,
 * never stored (callers make it read-only).
 */
public class PaymentPerform extends PersistentObject {

	/** the payment performance of the account; read-only use, see the class comment */
	public PaymentPerform(PersonalAccount account) {
		// The account is not kept here; getPaymentPerformResult takes it again.
		super(5);
	}

	/** the average days to payment in the financial year, 0 if no payment is recorded */
	public BigDecimal getPaymentPerformResult(PersonalAccount account, FinancialYear year) {
		// Asked anew on each call; nothing is cached.
		return PaAnalysisPaymentPracticePersistencyManager.getWeightedDaysToPayment(account, year);
	}

}
