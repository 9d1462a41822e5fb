/*
 * One COMPANYCOMMUNITY_T row: oidpcompany, the four from and until values as Strings, and
 * oidcommunity.
 */
package com.dravodor.personnel.persistency.company.companycommunity;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPANYCOMMUNITY_T. */
public class CompanycommunityContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String oidcommunity;
}
