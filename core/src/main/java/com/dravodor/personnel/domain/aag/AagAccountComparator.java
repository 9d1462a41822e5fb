/*
 * Sorts AAG accounts by personnel number, then by valid-from date, then by creation time. The
 * creation-time step is used only when both accounts have a creation time.
 */
package com.dravodor.personnel.domain.aag;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.aag.account.AagAccount;
import java.util.Comparator;

/** Orders AAG accounts by personnel number, then by start of the period, then by creation. */
public class AagAccountComparator implements Comparator<AagAccount> {
	@Override
	public int compare(AagAccount a, AagAccount b) {
		int result;
		try {
			result = Integer.compare(a.getEmployee().getPersonnelnumber(), b.getEmployee().getPersonnelnumber());
		} catch (BusinessDomainException e) {
			// A failed lookup of the personnel number is rethrown unchecked and aborts the sort.
			throw new IllegalStateException(e);
		}
		if (result == 0) {
			result = DateHelper.compare(a.getValidFrom(), b.getValidFrom());
		}
		// If either creation time is null, accounts with equal number and start compare as equal.
		if (result == 0 && a.getCreatedOn() != null && b.getCreatedOn() != null) {
			result = a.getCreatedOn().compareTo(b.getCreatedOn());
		}
		return result;
	}
}
