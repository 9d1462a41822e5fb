package com.dravodor.personnel.domain.aeins;

import com.dravodor.personnel.domain.aeins.account.AEinsAccount;
import java.util.Comparator;

/**
 * Orders A1 applications for sending: by their valid-from date (text yyyy-MM-dd), then by the
 * file number of the social insurance carrier; missing values first.
 */
public class AEinsAccountComparator implements Comparator<AEinsAccount> {

	@Override
	public int compare(AEinsAccount account1, AEinsAccount account2) {
		// Text in yyyy-MM-dd form sorts chronologically by plain character order, so nothing is
		// parsed.
		int result = compareText(account1.getValidFrom(), account2.getValidFrom());
		return result != 0 ? result : compareText(account1.getAktenzeichenVU(), account2.getAktenzeichenVU());
	}

	private static int compareText(String text1, String text2) {
		if (text1 == null || text2 == null) {
			// Here text1 == text2 holds only when both are null; those count as equal.
			return text1 == text2 ? 0 : (text1 == null ? -1 : 1);
		}
		return text1.compareTo(text2);
	}
}
