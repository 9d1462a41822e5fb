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
	public String april;
	public String august;
	public String december;
	public Date effectivefrom;
	public String february;
	public String iban;
	public String january;
	public String july;
	public String june;
	public String march;
	public String may;
	public int modeofpayment;
	public int modetype;
	public String november;
	public String objectidroot;
	public String october;
	public String oidbank;
	public String oidcompanyaccount;
	public String oidemployee;
	public String oidpcompany;
	public String oidrecipient;
	public String oidvaluetype;
	public String reasonfortransfer;
	public String recipient;
	public boolean revalution;
	public String september;
	public String typeofbanktransfer;
	public Date validfrom;
	public Date validuntil;
}
