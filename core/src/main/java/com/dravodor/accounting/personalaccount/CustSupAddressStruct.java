package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: the address of a customer or supplier (also of a one-off account). */
public class CustSupAddressStruct {
	public ObjectStruct oidTs;
	public String shortAddress;
	public String name1;
	public String name2;
	public String street;
	public String postalCode;
	public String town;
	public String oidCountry;
	public String phone;
	public String fax;
	public String email;

	/**
	 * Leaves every field null, including oidTs.
	 */
	public CustSupAddressStruct() {
	}
}
