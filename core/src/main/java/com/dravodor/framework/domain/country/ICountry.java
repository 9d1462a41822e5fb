package com.dravodor.framework.domain.country;

import com.dravodor.serverbase.domain.language.ILanguage;

/** A country. */
public interface ICountry {

	/**
	 * The id that CompanyAddress stores as oidCountry and resolves through
	 * CountryPersistencyManager.getCountry.
	 */
	String getObjectid();

	/** the country's own code in the program */
	String getCode();

	/** ISO 3166 alpha-2 code */
	String getIsoCode();

	/** the country's name; COUNTRY_T holds one description for all languages */
	String getDescription(ILanguage language);

	/** the country has EC (VAT) codes, i.e. is an EU member */
	boolean hasEuCodes();

	/** the country belongs to the SEPA area */
	boolean hasSepaCodeSet();
}
