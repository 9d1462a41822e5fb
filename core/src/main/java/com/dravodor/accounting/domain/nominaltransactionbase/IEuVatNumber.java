package com.dravodor.accounting.domain.nominaltransactionbase;

/** An EU VAT identification number: the country prefix and the national number. */
public interface IEuVatNumber {

	/**
	 * The country prefix, kept apart from the national number below.
	 */
	String getCountryCode();

	String getNumber();
}
