package com.dravodor.personnel.domain.employee.master;

public class NameAffixPersistencyManager {

	public static void checkNameAffix(String pString0) {
		throw new UnsupportedOperationException("NameAffixPersistencyManager.checkNameAffix");
	}
}
