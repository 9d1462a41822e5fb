package com.dravodor.accounting.domain.payment.export.xml.converter;

/** Cuts texts to the field lengths of a payment message. */
public class PaymentStringConverter {

	/** the text cut to at most maxLength characters; null gives an empty text */
	public String substring(String text, int maxLength) {
		if (text == null) {
			return "";
		}
		// maxLength must not be negative: substring(0, negative) throws even for empty text.
		return text.length() <= maxLength ? text : text.substring(0, maxLength);
	}
}
