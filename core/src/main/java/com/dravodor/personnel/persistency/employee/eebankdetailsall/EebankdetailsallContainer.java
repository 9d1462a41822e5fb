package com.dravodor.personnel.persistency.employee.eebankdetailsall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of EEBANKDETAILSALL_T.
 */
public class EebankdetailsallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String accountnumber;
	public String deductionfromnet;
	public Date effectivefrom;
	public String firstname;
	public String foranticipation;
	public String forsalary;
	public String iban;
	public String includedretroactiv;
	public int modeofpayment;
	public String objectidroot;
	public String oidbank;
	public String oidcompanyaccount;
	public String oidemployee;
	public String oidpcompany;
	public String oidvtretentionnpay;
	public String ownerofaccount;
	public String rankingnumber;
	public String repetitionofname;
	public BigDecimal retentionamtntpay;
	public BigDecimal retentionpercntpay;
	public String surname;
	public String typeofbanktransfer;
	public Date validfrom;
	public Date validuntil;
}
