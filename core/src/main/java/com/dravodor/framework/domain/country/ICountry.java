package com.dravodor.framework.domain.country;

import com.dravodor.serverbase.domain.language.Language;

/** A country. */
public interface ICountry {

	String getObjectid();

	/** the country's own code in the program */
	String getCode();

	/** ISO 3166 alpha-2 code */
	String getIsoCode();

	String getDescription(Language language);

	/** the country has EC (VAT) codes, i.e. is an EU member */
	boolean hasEuCodes();

	/** the country belongs to the SEPA area */
	boolean hasSepaCodeSet();
}
