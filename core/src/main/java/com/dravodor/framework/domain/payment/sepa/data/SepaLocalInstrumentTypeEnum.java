package com.dravodor.framework.domain.payment.sepa.data;

/** SEPA direct debit scheme as the SEPA data mapper uses it; value() is the ISO code. */
public enum SepaLocalInstrumentTypeEnum {

	B2B,
	CORE,
	COR1,
	NONE;

	public String value() {
		return name();
	}

	public LocalInstrument toLocalInstrument() {
		// The mapping is by constant name, so both enums must keep the same names; a name missing
		// in LocalInstrument throws IllegalArgumentException.
		return LocalInstrument.valueOf(name());
	}
}
