package com.dravodor.framework.domain.payment.sepa.base;


public class UnicodeCharacterEscapeHandler {

	public static String checkField(char[] arg0) {
		throw new UnsupportedOperationException("UnicodeCharacterEscapeHandler.checkField");
	}
}
