/*
 * Carries address column values between the database and CompanyAddress; oidcompany and validfrom
 * are the columns Company.getAddress filters and sorts on.
 */
package com.dravodor.framework.domain.company;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of COMPANYADDRESS_T. */
public class CompanyaddressContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public Date validfrom;
	public String shortname;
	public String name;
	public String street;
	public String postalcode;
	public String town;
	public String oidcountry;
	public String postofficebox;
	public String postcodepostofficebox;
	public String region;
}
