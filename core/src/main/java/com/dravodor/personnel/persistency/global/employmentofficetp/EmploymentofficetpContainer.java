/*
 * One dated period of an EMPLOYMENTOFFICE_T entry. oidemploymentoffice holds an object id string,
 * two Date pairs bound the period, and the remaining Strings hold the short and long descriptions
 * and the address.
 */
package com.dravodor.personnel.persistency.global.employmentofficetp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of EMPLOYMENTOFFICETP_T. */
public class EmploymentofficetpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemploymentoffice;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String shortdescription;
	public String longdescription;
	public String street;
	public String postalcode;
	public String city;
	public String district;
}
