package com.dravodor.accounting.domain.nominaltransactionbase;

public class EntryTypeMapper {

	public static Object toEntryType(Object object) {
		throw new UnsupportedOperationException("EntryTypeMapper.toEntryType");
	}

	public static Object toString(Object object) {
		throw new UnsupportedOperationException("EntryTypeMapper.toString");
	}
}
