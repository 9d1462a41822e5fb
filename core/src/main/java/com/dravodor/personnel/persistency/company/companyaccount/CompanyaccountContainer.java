/*
 * One COMPANYACCOUNT_T row with two oid strings, oidpcompany and oidbank.
 */
package com.dravodor.personnel.persistency.company.companyaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPANYACCOUNT_T. */
public class CompanyaccountContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String oidbank;
}
