/*
 * Compares two type beans by a caller-chosen list of sort keys, and the first key that tells them
 * apart decides the order. Two small helpers handle missing texts and dates.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders the type beans of a statement of contribution by the given keys in turn: 0 employer key,
 * 1 personnel number, 2 surname, 3 first name, 4 company, 5 plant, 6 list date, 7 end of the
 * debit/actual period (BSBI), 8 type of list.
 */
public class SOCTypeBeanComparator implements Comparator<StatementOfContributionTypeBDBean> {

	/**
	 * Earlier entries take priority, and an empty array makes every pair equal. The array is kept,
	 * not copied, so changing it afterwards changes the order.
	 */
	private final int[] mKeys;

	public SOCTypeBeanComparator(int[] keys) {
		mKeys = keys;
	}

	@Override
	public int compare(StatementOfContributionTypeBDBean a, StatementOfContributionTypeBDBean b) {
		for (int key : mKeys) {
			int result;
			switch (key) {
			case 0:
				result = text(a.getEmployerKey()).compareTo(text(b.getEmployerKey()));
				break;
			case 1:
				result = Integer.compare(a.getPersonnelNumberInt(), b.getPersonnelNumberInt());
				break;
			case 2:
				result = text(a.getSurname()).compareTo(text(b.getSurname()));
				break;
			case 3:
				result = text(a.getFirstName()).compareTo(text(b.getFirstName()));
				break;
			case 4:
				result = text(a.getOidPCompany()).compareTo(text(b.getOidPCompany()));
				break;
			case 5:
				result = text(a.getOidPlant()).compareTo(text(b.getOidPlant()));
				break;
			case 6:
				result = date(a.getSortDate(), b.getSortDate());
				break;
			case 7:
				result = date(a.getSortDateBSBI(), b.getSortDateBSBI());
				break;
			// Any key other than 0 to 7 lands here, and a bean without a list type counts as -1.
			default:
				result = Integer.compare(a.getTypeOfListEnum() == null ? -1 : a.getTypeOfListEnum().value(),
						b.getTypeOfListEnum() == null ? -1 : b.getTypeOfListEnum().value());
			}
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}

	private static String text(String value) {
		// A null text compares like the empty string.
		return value == null ? "" : value;
	}

	private static int date(Date a, Date b) {
		// A null date sorts before any date, and two nulls are equal.
		if (a == null || b == null) {
			return a == b ? 0 : (a == null ? -1 : 1);
		}
		return a.compareTo(b);
	}
}
