package com.dravodor.accounting.servantimpl.paymentrun;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.payment.ExportPaymentSession;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Payment run sessions for the servants: by the client's object id, split into export files. */
public final class PaymentRunSessionMapper {

	private PaymentRunSessionMapper() {
	}

	/** the payment run; the client's id may carry the version after a separator ("oid;version") */
	public static GeneratePaymentSession getGeneratePaymentSession(String oidTs) {
		// For example, "A1;3" gives "A1". The id is trimmed after the cut, and a null id throws.
		String oid = oidTs;
		int separator = oid.indexOf(';');
		if (separator >= 0) {
			oid = oid.substring(0, separator);
		}
		return new GeneratePaymentSession(oid.trim());
	}

	/**
	 * The run's export-marked payments, one export session per company bank account and
	 * domestic/foreign, in the order the payments come.
	 */
	public static List<FinancePaymentSession> makeExportPaymentSessions(GeneratePaymentSession run) {
		Map<String, List<FinancePayment>> groups = new LinkedHashMap<>();
		Map<String, BankAccount> accounts = new LinkedHashMap<>();
		for (FinancePayment payment : run.getFinancePayments()) {
			if (!payment.isExportPayment()) {
				continue;
			}
			// The payment's own bank account wins over the run's.
			BankAccount account = payment.getBankAccount() != null ? payment.getBankAccount() : run.getBankAccount();
			// The key is, for example, "oid/true". Payments with no account anywhere group under
			// "/true" or "/false".
			String key = (account == null ? "" : account.getObjectid()) + "/" + payment.getIsForeignPayment();
			groups.computeIfAbsent(key, k -> new ArrayList<>()).add(payment);
			accounts.put(key, account);
		}
		List<FinancePaymentSession> result = new ArrayList<>();
		for (Map.Entry<String, List<FinancePayment>> group : groups.entrySet()) {
			// All payments in a group share the foreign flag through the key, so the first one
			// stands for the group.
			boolean foreign = group.getValue().get(0).getIsForeignPayment();
			result.add(new ExportPaymentSession(run, accounts.get(group.getKey()), foreign, group.getValue()));
		}
		return result;
	}

	/** all payments of the run */
	public static List<FinancePayment> getPayments(GeneratePaymentSession run) {
		// A new list, so changes to it do not touch the run's array.
		return new ArrayList<>(Arrays.asList(run.getFinancePayments()));
	}
}
