package com.dravodor.accounting.domain.payment.export.xml.context;

import com.dravodor.accounting.domain.payment.export.xml.converter.PaymentStringConverter;

/** What the XML creators of a payment message need to know of the message being written. */
public class PaymentContext {

	private final PaymentStringConverter mStringConverter;
	private final boolean mDirectDebit;
	private final String mCountryIsoCode;

	/**
	 * All three fields are final and set only here, and none is checked for null.
	 */
	public PaymentContext(PaymentStringConverter stringConverter, boolean directDebit, String countryIsoCode) {
		mStringConverter = stringConverter;
		mDirectDebit = directDebit;
		mCountryIsoCode = countryIsoCode;
	}

	public PaymentStringConverter getStringConverter() {
		return mStringConverter;
	}

	public boolean isDirectDebit() {
		return mDirectDebit;
	}

	/** the ISO code of the country whose payment profile applies (of the own bank account) */
	public String getCountryIsoCode() {
		// May be null, since the constructor accepts any value.
		return mCountryIsoCode;
	}
}
