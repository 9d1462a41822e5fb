package com.dravodor.accounting.domain.payment.export.xml.converter;


public class PaymentStringConverter {

	public String substring(String arg0, int arg1) {
		throw new UnsupportedOperationException("PaymentStringConverter.substring");
	}
}
