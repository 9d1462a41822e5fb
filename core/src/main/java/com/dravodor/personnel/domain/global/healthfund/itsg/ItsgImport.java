package com.dravodor.personnel.domain.global.healthfund.itsg;

public class ItsgImport {
	public static Object getItsgBegin() {
		throw new UnsupportedOperationException("ItsgImport.getItsgBegin is not implemented");
	}
}
