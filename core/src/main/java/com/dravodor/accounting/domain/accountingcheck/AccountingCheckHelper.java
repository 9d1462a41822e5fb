package com.dravodor.accounting.domain.accountingcheck;

public class AccountingCheckHelper {

	public static int getStepForProgressbar(int iValue) {
		throw new UnsupportedOperationException("AccountingCheckHelper.getStepForProgressbar");
	}
}
