/*
 * Holds one EEBANKDETAILSALL_T row as public fields: account and owner data, payment flags,
 * retention figures and a validfrom/validuntil range, with links to other rows as oid strings such
 * as oidbank and oidemployee.
 */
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
	public boolean deductionfromnet;
	public Date effectivefrom;
	public String firstname;
	public boolean foranticipation;
	public boolean forsalary;
	public String iban;
	public boolean includedretroactiv;
	public int modeofpayment;
	public String objectidroot;
	public String oidbank;
	public String oidcompanyaccount;
	public String oidemployee;
	public String oidpcompany;
	public String oidvtretentionnpay;
	public String ownerofaccount;
	public int rankingnumber;
	public boolean repetitionofname;
	/**
	 * Retention is kept both as an amount and as a percentage, each a BigDecimal so decimal values
	 * keep their exact scale.
	 */
	public BigDecimal retentionamtntpay;
	public BigDecimal retentionpercntpay;
	public String surname;
	public int typeofbanktransfer;
	public Date validfrom;
	public Date validuntil;
}
