/*
 * Holds one tax-office period row: string date bounds, the oidtaxoffice column, a taxnumber and
 * datestartelstam. ComptaxofficeallContainer carries these same columns as Date types.
 */
package com.dravodor.personnel.persistency.company.companytaxoffice;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPANYTAXOFFICE_T. */
public class CompanytaxofficeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String oidtaxoffice;
	public String taxnumber;
	public String datestartelstam;
}
