package com.dravodor.personnel.domain.zve.account;

public class ZveAccountPersistencyManager {
	public static void delete(String p0) {
		throw new UnsupportedOperationException("ZveAccountPersistencyManager.delete is not implemented");
	}
}
