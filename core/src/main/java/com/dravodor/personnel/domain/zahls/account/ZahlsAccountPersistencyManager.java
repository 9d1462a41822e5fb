package com.dravodor.personnel.domain.zahls.account;

public class ZahlsAccountPersistencyManager {
	public static void delete(String string) {
	}
}
