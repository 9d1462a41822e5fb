package com.dravodor.personnel.domain.global.healthfund.itsg;

import java.util.Date;

public class ItsgImport {
	public static Date getItsgBegin() {
		throw new UnsupportedOperationException("ItsgImport.getItsgBegin is not implemented");
	}
}
