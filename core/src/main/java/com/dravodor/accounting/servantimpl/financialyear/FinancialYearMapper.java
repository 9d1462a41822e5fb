package com.dravodor.accounting.servantimpl.financialyear;

public class FinancialYearMapper {

	public static Object getInstance() {
		throw new UnsupportedOperationException("FinancialYearMapper.getInstance");
	}
}
