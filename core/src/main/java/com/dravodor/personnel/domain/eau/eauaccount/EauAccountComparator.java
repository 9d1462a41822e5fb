/*
 * Sorts eAU accounts on three keys, each tried only when the earlier keys tie. A missing employee
 * or personnel number sorts before a present one, and so does a missing AU start date.
 */
package com.dravodor.personnel.domain.eau.eauaccount;

import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders eAU requests by personnel number, then by the AU start (validFrom), then by creation.
 */
public class EauAccountComparator implements Comparator<EauAccount> {
	public int compare(EauAccount a, EauAccount b) {
		int result = Comparator.nullsFirst(Comparator.<Integer>naturalOrder()).compare(personnelNumber(a), personnelNumber(b));
		if (result == 0) {
			result = compareDates(a.getValidFrom(), b.getValidFrom());
		}
		if (result == 0) {
			result = StringMapper.compareTo(a.getCreatedOn(), b.getCreatedOn());
		}
		return result;
	}

	private static Integer personnelNumber(EauAccount account) {
		return account.getEmployee() == null ? null : account.getEmployee().getPersonnelnumber();
	}

	private static int compareDates(Date a, Date b) {
		if (a == null || b == null) {
			// If both dates are null the result is 0; otherwise the null side is smaller, so
			// (null, date) gives -1 and (date, null) gives 1.
			return a == b ? 0 : (a == null ? -1 : 1);
		}
		return a.compareTo(b);
	}
}
