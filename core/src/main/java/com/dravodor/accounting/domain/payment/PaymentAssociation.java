package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;

import java.util.ArrayList;
import java.util.List;

/**
 * A personal account association in a payment run: its head office pays for (or collects from) the
 * member accounts that were assigned to it in this run.
 */
public class PaymentAssociation {

	private final PersonalAccountAssociation mAssociation;

	private final boolean mCustomerSession;

	private final List<PersonalAccount> mAccounts = new ArrayList<PersonalAccount>();

	public PaymentAssociation(PersonalAccountAssociation association, boolean customerSession) {
		mAssociation = association;
		mCustomerSession = customerSession;
	}

	/** the member accounts assigned to this association in the run, in the order added */
	public PersonalAccount[] getAccounts() {
		// Each call returns a new array, so changing it does not change the association.
		return mAccounts.toArray(new PersonalAccount[0]);
	}

	/** the head office of the association; null when it has none */
	public PersonalAccount getPayer() {
		// Read from the association on every call, not fixed when this object is built.
		return mAssociation.getHeadAccount();
	}

	public PersonalAccountAssociation getAssociation() {
		return mAssociation;
	}

	public boolean isCustomerSession() {
		return mCustomerSession;
	}

	public void addAccount(PersonalAccount account) {
		// An account added twice is kept once, at the place of its first add; equality is by
		// equals.
		if (!mAccounts.contains(account)) {
			mAccounts.add(account);
		}
	}
}
