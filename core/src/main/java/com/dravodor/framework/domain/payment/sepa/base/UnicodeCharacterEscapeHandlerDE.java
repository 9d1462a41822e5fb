package com.dravodor.framework.domain.payment.sepa.base;


public class UnicodeCharacterEscapeHandlerDE {

	public static String checkField(char[] arg0) {
		throw new UnsupportedOperationException("UnicodeCharacterEscapeHandlerDE.checkField");
	}
}
