package com.dravodor.accounting.domain.openitemstatus;

public class OpenItemStatusManager {

	public OpenItemStatusManager(Object object) {
		throw new UnsupportedOperationException("OpenItemStatusManager.<init>");
	}
}
