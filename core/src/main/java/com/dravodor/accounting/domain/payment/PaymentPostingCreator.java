package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialYear;

public class PaymentPostingCreator {

	public PaymentPostingCreator(FinancePayment arg0, Batch arg1, FinancialYear arg2, Date arg3) {
	}

	public static CashTransaction create() {
		throw new UnsupportedOperationException("PaymentPostingCreator.create");
	}
}
