package com.dravodor.personnel.domain.eau.eauaccount;

import java.util.Comparator;

public class EauAccountComparator implements Comparator<EauAccount> {
	public int compare(EauAccount a, EauAccount b) {
		return 0;
	}
}
