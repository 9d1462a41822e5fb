/*
 * Holds one PAYDEDUCTIONALL_T row: a BigDecimal amount, account and transfer details, String
 * references, and two date ranges.
 */
package com.dravodor.personnel.persistency.employee.paydeductionall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of PAYDEDUCTIONALL_T.
 */
public class PaydeductionallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String accountnumber;
	public BigDecimal amount;
	/**
	 * Twelve boolean month fields, january through december, sit alphabetically among the other
	 * fields rather than in an array, so code walking the months must name each one; all start
	 * false.
	 */
	public boolean april;
	public boolean august;
	public boolean december;
	public Date effectivefrom;
	public Date effectiveuntil;
	public boolean february;
	public String iban;
	public boolean january;
	public boolean july;
	public boolean june;
	public boolean march;
	public boolean may;
	/**
	 * modeofpayment, modetype and typeofbanktransfer are int codes that read as 0 when never set.
	 */
	public int modeofpayment;
	public int modetype;
	public boolean november;
	public String objectidroot;
	public boolean october;
	public String oidbank;
	public String oidcompanyaccount;
	public String oidemployee;
	public String oidpcompany;
	public String oidrecipient;
	public String oidvaluetype;
	public String reasonfortransfer;
	public String recipient;
	public boolean revalution;
	public boolean september;
	public int typeofbanktransfer;
	public Date validfrom;
	public Date validuntil;
}
