/*
 * Columns of one address row: name through region make up the postal address, and oidcountry and
 * oidcorrlanguage hold object ids that the persistency manager resolves to a country and a
 * language.
 */
package com.dravodor.accounting.domain.custsupaddress;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of CUSTSUPADDRESS_T: an address of customers and suppliers of a company. */
public class CustsupaddressContainer extends PersistencyContainer {

	public String oidcompany;
	public String shortaddress;
	public String name;
	public String street;
	public String postalcode;
	public String town;
	public String oidcountry;
	public String postofficebox;
	public String postcodepostofficebox;
	public String region;
	public String phone;
	public String fax;
	public String email;
	public String homepageurl;
	public String ectaxnumber;
	public String ectaxnumberwithprefix;
	public String vattaxnumber;
	public String oidcorrlanguage;
}
