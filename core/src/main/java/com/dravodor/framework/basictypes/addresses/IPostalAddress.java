package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.company.ICompany;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.serverbase.domain.language.ILanguage;

/** a postal address (read view) */
public interface IPostalAddress {

	/**
	 * May hold several lines; line breaks separate them, and getName1 gives the first.
	 */
	String getName();

	String getStreet();

	String getPostalCode();

	String getTown();

	/**
	 * Countries are compared by object id wherever addresses are formatted or compared.
	 */
	ICountry getCountry();

	String getPostOfficeBox();

	/**
	 * The postal code that goes with the post office box, not with the street.
	 */
	String getPostcodePostOfficeBox();

	String getRegion();

	/** the first line of the name */
	String getName1();

	/** name, street or post office box, postal code and town are all given */
	boolean isComplete();

	/**
	 * The address as lines (name lines, street, postal code and town, country); the country is
	 * written only when it is not the company's country.
	 */
	String getFormatedAddress(ICompany company, ILanguage language);

	/** as {@link #getFormatedAddress}, with the post office box in place of the street if given */
	String getFormatedAddressWithPostOfficeBox(ICompany company, ILanguage language);

	/** as {@link #getFormatedAddressWithPostOfficeBox}, relative to the home country given */
	String getFormatedAddressWithPostOfficeBox(ICountry homeCountry, ILanguage language);

	/** the lines of {@link #getFormatedAddress} in one row, joined by the separator */
	String getFormatedAddressRow(ICompany company, ILanguage language, String separator);
}
