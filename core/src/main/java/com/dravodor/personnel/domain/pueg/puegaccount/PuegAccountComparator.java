package com.dravodor.personnel.domain.pueg.puegaccount;

import java.util.Comparator;

public class PuegAccountComparator implements Comparator<PuegAccount> {
	public int compare(PuegAccount a, PuegAccount b) {
		return 0;
	}
}
