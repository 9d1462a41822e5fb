package com.dravodor.personnel.domain.pcompany.foundations;

/** IDL filter of the company foundations queries (empty fields do not filter). */
public class CCompanyFoundationsFilterStruct {
	/**
	 * CompanyFoundationsFilterStructMapper reads only this field; the other fields add no
	 * restriction there.
	 */
	public String pCompanyKey;

	public String location;

	public String trade;

	public String postalCode;

	public String city;
}
