package com.dravodor.personnel.domain.pueg.puegaccount;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders PUEG accounts as PuegAccount.getPuegAccount sorts its query: by personnel number (accounts
 * without an employee, such as the protocol's hint lines, first), then by creation.
 */
public class PuegAccountComparator implements Comparator<PuegAccount> {
	public int compare(PuegAccount a, PuegAccount b) {
		int result = Comparator.nullsFirst(Comparator.<Integer>naturalOrder()).compare(personnelNumber(a), personnelNumber(b));
		if (result == 0) {
			result = compareDates(a.getCreatedOn(), b.getCreatedOn());
		}
		return result;
	}

	private static Integer personnelNumber(PuegAccount account) {
		return account.getEmployee() == null ? null : account.getEmployee().getPersonnelnumber();
	}

	private static int compareDates(Date a, Date b) {
		if (a == null || b == null) {
			return a == b ? 0 : (a == null ? -1 : 1);
		}
		return a.compareTo(b);
	}
}
