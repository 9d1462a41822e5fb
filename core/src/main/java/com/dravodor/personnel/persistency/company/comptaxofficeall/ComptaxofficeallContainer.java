package com.dravodor.personnel.persistency.company.comptaxofficeall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of COMPTAXOFFICEALL_V: a company (PCOMPANY_T) with one of its tax-office periods
 * (COMPANYTAXOFFICE_T).
 */
public class ComptaxofficeallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String pcompanykey;
	public String oidtaxoffice;
	public String taxnumber;
	/**
	 * All dates are Date here, while CompanytaxofficeContainer holds the same columns as Strings.
	 */
	public Date datestartelstam;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
