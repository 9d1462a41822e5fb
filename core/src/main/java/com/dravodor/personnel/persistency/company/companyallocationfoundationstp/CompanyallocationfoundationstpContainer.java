/*
 * One COMPANYALLOCATIONFOUNDATIONSTP_T row: oidpcompany, String from and until values for
 * effective and valid time, and four strings: location, trade, postalcode and city.
 */
package com.dravodor.personnel.persistency.company.companyallocationfoundationstp;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYALLOCATIONFOUNDATIONSTP_T. */
public class CompanyallocationfoundationstpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String location;
	public String trade;
	public String postalcode;
	public String city;
}
