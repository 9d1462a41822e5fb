package com.dravodor.personnel.domain.pueg.puegaccount;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders PUEG accounts as PuegAccount.getPuegAccount sorts its query: by personnel number (accounts
 * without an employee, such as the protocol's hint lines, first), then by creation.
 */
public class PuegAccountComparator implements Comparator<PuegAccount> {
	/**
	 * Personnel numbers compare naturally, and accounts without an employee come first. Ties fall
	 * to the creation date, nulls first. Accounts equal in both compare as 0.
	 */
	private static final Comparator<PuegAccount> ORDER = Comparator
			.comparing(PuegAccountComparator::personnelNumber, Comparator.nullsFirst(Comparator.<Integer>naturalOrder()))
			.thenComparing(PuegAccount::getCreatedOn, Comparator.nullsFirst(Comparator.<Date>naturalOrder()));

	public int compare(PuegAccount a, PuegAccount b) {
		return ORDER.compare(a, b);
	}

	/**
	 * Null for an account without an employee, which nullsFirst sorts ahead of all numbers.
	 */
	private static Integer personnelNumber(PuegAccount account) {
		return account.getEmployee() == null ? null : account.getEmployee().getPersonnelnumber();
	}
}
