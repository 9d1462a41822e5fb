package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class PaymentSessionBankAccountUtils {

	public static void getPaymentSessionBankAccount(GeneratePaymentSession arg0, FinancePayment arg1) {
		throw new UnsupportedOperationException("PaymentSessionBankAccountUtils.getPaymentSessionBankAccount");
	}

	public static Map<BankAccount, List<PaymentSessionBankAccount>> getPaymentSessionBankAccountsGroupedByBankAccount(GeneratePaymentSession arg0) {
		throw new UnsupportedOperationException("PaymentSessionBankAccountUtils.getPaymentSessionBankAccountsGroupedByBankAccount");
	}

	public static BigDecimal getMaxTotalOfPayments(List<PaymentSessionBankAccount> arg0) {
		throw new UnsupportedOperationException("PaymentSessionBankAccountUtils.getMaxTotalOfPayments");
	}

	public static BigDecimal getTotalOfPayments(List<PaymentSessionBankAccount> arg0) {
		throw new UnsupportedOperationException("PaymentSessionBankAccountUtils.getTotalOfPayments");
	}
}
