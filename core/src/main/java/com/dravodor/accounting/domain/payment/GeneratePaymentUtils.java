package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

import java.util.Map;

/** Helpers around a payment run. */
public class GeneratePaymentUtils {

	/**
	 * Loads the personal accounts of the run's payments once (with their bank addresses if asked)
	 * and keeps them in the session, so that reports over many payments do not load them one by one.
	 */
	public static void preloadPersonalAccounts(GeneratePaymentSession session, boolean withBankAddresses) {
		Map<String, PersonalAccount> accounts = session.getPersonalAccountsOfPayments();
		for (PersonalAccount account : accounts.values()) {
			// The getters are called only so the account, and its bank addresses if asked, are
			// loaded now; their results are not used.
			account.getCode();
			if (withBankAddresses) {
				account.getAllBankAddresses();
			}
		}
		// The session gets the same accounts as an array, in the map's value order.
		session.setPersonalAccounts(accounts.values().toArray(new PersonalAccount[0]));
	}
}
