package com.dravodor.personnel.domain.reports.library.addressfield;

public class AddressFieldHelper {
	public static Object getInstance() {
		return null;
	}
}
