package com.dravodor.accounting.domain.payment.resolver;

import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.bankaccount.IBankData;

public class PersonalAccountBankAddressResolver {

	public static IBankData resolveBankData(FinancePayment arg0, FinancePaymentSession arg1) {
		throw new UnsupportedOperationException("PersonalAccountBankAddressResolver.resolveBankData");
	}
}
