/*
 * One COMPANYACCOUNTTP_T row. Its effective and valid from and until values are Strings, not
 * Dates, so Java compares them as text, and transfertype is its only numeric field.
 */
package com.dravodor.personnel.persistency.company.companyaccounttp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPANYACCOUNTTP_T. */
public class CompanyaccounttpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompanyaccount;
	public String oidpcompany;
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String standardaccount;
	public int transfertype;
	public String iban;
	public String accountholder;
	public String accountnumber;
}
