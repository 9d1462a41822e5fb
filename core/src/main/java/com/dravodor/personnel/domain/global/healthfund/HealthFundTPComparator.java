package com.dravodor.personnel.domain.global.healthfund;

import java.util.Comparator;

/** Orders health fund periods by short description, then by standard company number. */
public class HealthFundTPComparator implements Comparator<HealthFundTP> {

	@Override
	public int compare(HealthFundTP a, HealthFundTP b) {
		int c = compare(a.getShortDescription(), b.getShortDescription());
		return c != 0 ? c : compare(a.getStandardCompanyNumber(), b.getStandardCompanyNumber());
	}

	/**
	 * Null sorts before any text. Texts compare ignoring case, so names that differ only in case
	 * fall through to the company number.
	 */
	private static int compare(String a, String b) {
		if (a == null) {
			return b == null ? 0 : -1;
		}
		return b == null ? 1 : a.compareToIgnoreCase(b);
	}
}
