package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.framework.domain.paymentbase.Payment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Finds the bank accounts of a payment run and sums their limits and totals. */
public class PaymentSessionBankAccountUtils {

	/** the run's bank accounts for split payments (SPLIT_PAYMENT) or for the other payments */
	public static PaymentSessionBankAccount[] getPaymentSessionBankAccounts(GeneratePaymentSession session, Payment.PaymentType type) {
		boolean split = type == Payment.PaymentType.SPLIT_PAYMENT;
		List<PaymentSessionBankAccount> result = new ArrayList<PaymentSessionBankAccount>();
		for (PaymentSessionBankAccount account : session.getPaymentSessionBankAccounts()) {
			// The flag must match exactly, so a split payment lookup never returns a regular run
			// account, and a regular lookup never returns a split one.
			if (account.isSplitPayment() == split) {
				result.add(account);
			}
		}
		// The result is an empty array, never null, when the run has no account of the kind.
		return result.toArray(new PaymentSessionBankAccount[0]);
	}

	/** the first run bank account of the kind that uses the given bank account; null if none */
	public static PaymentSessionBankAccount getPaymentSessionBankAccount(GeneratePaymentSession session, BankAccount bankAccount, Payment.PaymentType type) {
		for (PaymentSessionBankAccount account : getPaymentSessionBankAccounts(session, type)) {
			// A run account without a bank account never matches. When several run accounts share
			// the bank account, the first in run order wins.
			if (account.getBankAccount() != null && account.getBankAccount().equals(bankAccount)) {
				return account;
			}
		}
		return null;
	}

	/** the run bank account a payment was assigned to, else the one of its bank account */
	public static PaymentSessionBankAccount getPaymentSessionBankAccount(GeneratePaymentSession session, FinancePayment payment) {
		// An explicit assignment on the payment wins over the lookup by bank account.
		if (payment.getPaymentSessionBankAccount() != null) {
			return payment.getPaymentSessionBankAccount();
		}
		// A SplitPayment looks among the split payment run accounts; every other payment looks
		// among the rest.
		Payment.PaymentType type = ((Object) payment) instanceof SplitPayment ? Payment.PaymentType.SPLIT_PAYMENT : Payment.PaymentType.GENERATE_PAYMENT;
		return getPaymentSessionBankAccount(session, payment.getBankAccount(), type);
	}

	/** the run's bank accounts grouped by bank account, in the order of the run */
	public static Map<BankAccount, List<PaymentSessionBankAccount>> getPaymentSessionBankAccountsGroupedByBankAccount(GeneratePaymentSession session) {
		Map<BankAccount, List<PaymentSessionBankAccount>> result = new LinkedHashMap<BankAccount, List<PaymentSessionBankAccount>>();
		for (PaymentSessionBankAccount account : session.getPaymentSessionBankAccounts()) {
			// Run accounts without a bank account are grouped under a null key, which
			// LinkedHashMap allows.
			result.computeIfAbsent(account.getBankAccount(), k -> new ArrayList<PaymentSessionBankAccount>()).add(account);
		}
		return result;
	}

	/** the sum of the limits; null (no limit) when one of them has no limit */
	public static BigDecimal getMaxTotalOfPayments(List<PaymentSessionBankAccount> accounts) {
		BigDecimal result = BigDecimal.ZERO;
		for (PaymentSessionBankAccount account : accounts) {
			if (account.getMaxTotalOfPayments() == null) {
				// One unlimited account makes the whole group unlimited. For example, limits 1000
				// and 500 give 1500, but 1000, null and 500 give null. An empty list gives zero.
				return null;
			}
			result = result.add(account.getMaxTotalOfPayments());
		}
		return result;
	}

	/**
	 * The sum of the totals. Unlike the limits, a null total counts as zero, so an empty or
	 * all-null list gives 0.
	 */
	public static BigDecimal getTotalOfPayments(List<PaymentSessionBankAccount> accounts) {
		BigDecimal result = BigDecimal.ZERO;
		for (PaymentSessionBankAccount account : accounts) {
			if (account.getTotalOfPayments() != null) {
				result = result.add(account.getTotalOfPayments());
			}
		}
		return result;
	}
}
