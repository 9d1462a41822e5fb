package com.dravodor.personnel.domain.eel;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.eel.eelaccount.EelAccount;
import java.util.Comparator;

/**
 * Order of the untransmitted EEL accounts in a file: by employee, then by the start of the
 * absence, then by creation.
 */
public class EelAccountComparator implements Comparator<EelAccount> {
	@Override
	public int compare(EelAccount a, EelAccount b) {
		// An account without an employee sorts before any account that has one.
		int result = compareText(a.getEmployee() == null ? null : a.getEmployee().getObjectid(), b.getEmployee() == null ? null : b.getEmployee().getObjectid());
		if (result == 0) {
			result = DateHelper.compareDateWithNull(a.getValidFrom(), b.getValidFrom());
		}
		if (result == 0) {
			result = compareText(a.getCreatedOn(), b.getCreatedOn());
		}
		return result;
	}

	/**
	 * Null sorts first. Otherwise plain String order applies, so creation stamps are compared as
	 * text, not as dates.
	 */
	private static int compareText(String a, String b) {
		if (a == null) {
			return b == null ? 0 : -1;
		}
		return b == null ? 1 : a.compareTo(b);
	}
}
