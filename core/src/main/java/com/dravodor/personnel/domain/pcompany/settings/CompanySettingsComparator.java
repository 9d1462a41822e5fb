/*
 * Comparator ordering settings periods by company key, then valid-from, then effective-from, with
 * nulls placed first at each level.
 */
package com.dravodor.personnel.domain.pcompany.settings;

import java.util.Comparator;

/** Orders by the key of the payroll company, then by valid-from and effective-from. */
public class CompanySettingsComparator implements Comparator<CompanySettings> {

	public int compare(CompanySettings a, CompanySettings b) {
		int result = compareNullable(a.getPCompany().getPCompanyKey(), b.getPCompany().getPCompanyKey());
		if (result == 0) {
			result = compareNullable(a.getValidFrom(), b.getValidFrom());
		}
		if (result == 0) {
			result = compareNullable(a.getEffectiveFrom(), b.getEffectiveFrom());
		}
		return result;
	}

	/**
	 * Nulls come first: a null against a value gives -1, two nulls give 0, and a value against
	 * null gives 1.
	 */
	private static <T extends Comparable<? super T>> int compareNullable(T a, T b) {
		if (a == null) {
			return b == null ? 0 : -1;
		}
		return b == null ? 1 : a.compareTo(b);
	}
}
