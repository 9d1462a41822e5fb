package com.dravodor.accounting.domain.financialyear;

public class FinancialYearPersistencyManager {

	public static FinancialYear getFinancialYear(String string) {
		throw new UnsupportedOperationException("FinancialYearPersistencyManager.getFinancialYear");
	}
}
