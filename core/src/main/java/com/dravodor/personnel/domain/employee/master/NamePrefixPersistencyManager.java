package com.dravodor.personnel.domain.employee.master;

public class NamePrefixPersistencyManager {

	public static void checkNamePrefix(String pString0) {
		throw new UnsupportedOperationException("NamePrefixPersistencyManager.checkNamePrefix");
	}
}
