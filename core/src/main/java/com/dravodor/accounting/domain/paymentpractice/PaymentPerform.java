package com.dravodor.accounting.domain.paymentpractice;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

public class PaymentPerform {

	public PaymentPerform(PersonalAccount arg0) {
	}

	public void makeReadOnly() {
		throw new UnsupportedOperationException("PaymentPerform.makeReadOnly");
	}

	public BigDecimal getPaymentPerformResult(PersonalAccount arg0, FinancialYear arg1) {
		throw new UnsupportedOperationException("PaymentPerform.getPaymentPerformResult");
	}
}
