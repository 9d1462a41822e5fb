package com.dravodor.accounting.domain.bankstatementidentification;

import java.util.List;

public class BankStatementOpenItemIdentificationUtils {

	public static String extractFormattedValue(String arg0, String arg1) {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentificationUtils.extractFormattedValue");
	}

	public static List<String> extractIdentTextViaFormatString(Object arg0, boolean arg1, Object arg2, boolean arg3, Object arg4, String arg5) {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentificationUtils.extractIdentTextViaFormatString");
	}

	public static String validateCharacters(String arg0, boolean arg1, Object arg2) {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentificationUtils.validateCharacters");
	}
}
