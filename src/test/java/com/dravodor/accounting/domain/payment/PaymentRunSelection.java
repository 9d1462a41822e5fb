package com.dravodor.accounting.domain.payment;

import java.util.List;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.payment.GeneratePaymentErrorlistStruct;
import com.dravodor.base.exception.BusinessDomainException;

/**
 * Stands in for the client's selection of a payment run (it is not stored): the selected personal
 * accounts are set on the run, then the proposal is made. Run through the start.
 */
public final class PaymentRunSelection {

	/**
	 * This class only holds a static entry point for the runner, so it has no instances.
	 */
	private PaymentRunSelection() {
	}

	/**
	 * The accounts are set on the session before the manager is built, so the proposal covers only
	 * them. The array keeps the given order, and an empty array sets no accounts.
	 */
	public static List<GeneratePaymentErrorlistStruct> createGeneratePayments(String oidSession, String[] oidPersonalAccounts)
			throws BusinessDomainException {
		GeneratePaymentSession session = GeneratePaymentSession.getGeneratePaymentSession(oidSession);
		PersonalAccount[] accounts = new PersonalAccount[oidPersonalAccounts.length];
		for (int i = 0; i < accounts.length; i++) {
			accounts[i] = PersonalAccountPersistencyManager.getPersonalAccount(oidPersonalAccounts[i]);
		}
		session.setPersonalAccounts(accounts);
		// The result lists each selected account that cannot be paid, with its error.
		return new GeneratePaymentManager(session).createGeneratePayments();
	}
}
