package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.country.ICountry;

/** a postal address (read view) */
public interface IPostalAddress {

	String getName();

	String getStreet();

	String getPostalCode();

	String getTown();

	ICountry getCountry();

	String getPostOfficeBox();

	String getPostcodePostOfficeBox();

	String getRegion();
}
