package com.dravodor.framework.domain.payment.sepa.data;

/** Local instrument (direct debit scheme) of a payment information block. */
public enum LocalInstrument {

	B2B,
	CORE,
	COR1,
	NONE;

	/**
	 * The ISO code is the constant name, so renaming a constant changes the written code and the
	 * valueOf mapping from SepaLocalInstrumentTypeEnum.
	 */
	public String value() {
		return name();
	}
}
