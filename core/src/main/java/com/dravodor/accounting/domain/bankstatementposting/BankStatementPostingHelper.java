package com.dravodor.accounting.domain.bankstatementposting;


public class BankStatementPostingHelper {

	public static boolean isDigit(char arg0) {
		throw new UnsupportedOperationException("BankStatementPostingHelper.isDigit");
	}

	public static Object checkAdditionalEntryInfo(String arg0) {
		throw new UnsupportedOperationException("BankStatementPostingHelper.checkAdditionalEntryInfo");
	}
}
