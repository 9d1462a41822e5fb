package com.dravodor.accounting.domain.openitemstatus;

public class OpenItemStatusHelper {

	public static boolean isBillOfExchangeStatus(Object object) {
		throw new UnsupportedOperationException("OpenItemStatusHelper.isBillOfExchangeStatus");
	}
}
