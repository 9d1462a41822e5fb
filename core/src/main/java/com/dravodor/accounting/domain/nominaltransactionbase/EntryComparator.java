package com.dravodor.accounting.domain.nominaltransactionbase;

public class EntryComparator {

	public static Object getComparator() {
		throw new UnsupportedOperationException("EntryComparator.getComparator");
	}
}
