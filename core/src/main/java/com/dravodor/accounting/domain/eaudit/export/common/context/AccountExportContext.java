package com.dravodor.accounting.domain.eaudit.export.common.context;

import java.math.BigDecimal;

public class AccountExportContext {

	public Object getAccountInfo() {
		throw new UnsupportedOperationException("AccountExportContext.getAccountInfo");
	}

	public BigDecimal getStartBalance() {
		throw new UnsupportedOperationException("AccountExportContext.getStartBalance");
	}

	public BigDecimal getYearBalance() {
		throw new UnsupportedOperationException("AccountExportContext.getYearBalance");
	}
}
