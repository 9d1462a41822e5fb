/*
 * Orders wage tax beans for the per-employee report by trying key numbers in sequence until one
 * differs. The no-argument constructor uses keys 0, 1, 2, 3.
 */
package com.dravodor.personnel.domain.reports.wagetaxperemployee;

import com.dravodor.personnel.domain.reports.wagetax.WageTaxEmployeeBean;
import java.util.Comparator;

/**
 * Sorts wage tax beans by up to four keys in the order given: 0 employer key, 1 employee (name,
 * then personnel number), 2 employer tax number, 3 month of the bean. Null beans go last.
 */
public class WageTaxPerEmployeeReportSortComparator implements Comparator<WageTaxEmployeeBean> {

	/**
	 * Key numbers, tried in sequence. An empty array makes every pair of non-null beans equal, and
	 * any number other than 0, 1 or 2 acts like key 3.
	 */
	private final int[] mKeyOrder;

	public WageTaxPerEmployeeReportSortComparator() {
		this(new int[] { 0, 1, 2, 3 });
	}

	public WageTaxPerEmployeeReportSortComparator(int[] keyOrder) {
		mKeyOrder = keyOrder;
	}

	@Override
	public int compare(WageTaxEmployeeBean a, WageTaxEmployeeBean b) {
		if (a == null || b == null) {
			return a == b ? 0 : (a == null ? 1 : -1);
		}
		for (int key : mKeyOrder) {
			int result = compareKey(key, a, b);
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}

	private static int compareKey(int key, WageTaxEmployeeBean a, WageTaxEmployeeBean b) {
		switch (key) {
		case 0:
			return compareStrings(a.getEmployerKey(), b.getEmployerKey());
		case 1: {
			// Compares the joined text "surname, firstname" and then personnel numbers as longs,
			// so "9" sorts before "10". Null or empty numbers count as 0, and a non-numeric one
			// throws NumberFormatException.
			int result = compareStrings(a.getSurname() + ", " + a.getFirstname(),
					b.getSurname() + ", " + b.getFirstname());
			return result != 0 ? result : compareNumbers(a.getPersonnelNumber(), b.getPersonnelNumber());
		}
		case 2:
			return compareStrings(a.getEmployerTaxNumber(), b.getEmployerTaxNumber());
		default:
			// Compares employee start dates. If either date is null, this key counts as equal and
			// the next key decides.
			return a.getEmployeeStartDate() == null || b.getEmployeeStartDate() == null ? 0
					: a.getEmployeeStartDate().compareTo(b.getEmployeeStartDate());
		}
	}

	private static int compareStrings(String a, String b) {
		// Null counts as the empty string, so null values sort before any non-empty text. The
		// comparison is case-sensitive and goes by char code.
		return (a == null ? "" : a).compareTo(b == null ? "" : b);
	}

	private static int compareNumbers(String a, String b) {
		return Long.compare(a == null || a.isEmpty() ? 0 : Long.parseLong(a), b == null || b.isEmpty() ? 0 : Long.parseLong(b));
	}
}
