package com.dravodor.accounting.domain.nominaltransactionbase;

import java.util.Comparator;

/** Orders the entries of a transaction by their entry number (the order they were entered in). */
public class EntryComparator {

	/**
	 * One shared, stateless comparator. Equal entry numbers compare as equal.
	 */
	private static final Comparator<NominalLedgerEntry> COMPARATOR = Comparator.comparingInt(NominalLedgerEntry::getEntryNumber);

	public static Comparator<NominalLedgerEntry> getComparator() {
		return COMPARATOR;
	}
}
