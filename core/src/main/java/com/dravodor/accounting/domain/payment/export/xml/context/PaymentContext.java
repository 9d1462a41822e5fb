package com.dravodor.accounting.domain.payment.export.xml.context;

import com.dravodor.accounting.domain.payment.export.xml.converter.PaymentStringConverter;

public class PaymentContext {

	public PaymentStringConverter getStringConverter() {
		throw new UnsupportedOperationException("PaymentContext.getStringConverter");
	}

	public boolean isDirectDebit() {
		throw new UnsupportedOperationException("PaymentContext.isDirectDebit");
	}

	public String getCountryIsoCode() {
		throw new UnsupportedOperationException("PaymentContext.getCountryIsoCode");
	}
}
