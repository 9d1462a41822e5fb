/*
 * Holds one period row of COMPHEALTHFUNTP_T as public fields: company, plant and fund references,
 * contact and address text, bank and account data, and int settings for assessments, dues reports,
 * payment modes and bank transfers. Callers read and set every column directly, and no accessor
 * checks the values or keeps them consistent.
 */
package com.dravodor.personnel.persistency.assignments.comphealthfuntp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPHEALTHFUNTP_T. */
public class ComphealthfuntpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcomphealthfun;
	public String oidpcompany;
	public String oidplant;
	public String oidhealthfundroot;
	/**
	 * The four period bounds are Strings, so ordering or overlap checks must parse them first.
	 */
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String oidbank;
	public String accountnumber;
	public String telephonenumber;
	public String mobilenumber;
	public String faxnumber;
	public String emailaddress;
	public String homepage;
	public String contactperson;
	/**
	 * The int columns from here on read as 0, not null, when never set.
	 */
	public int assessment1;
	public int assessment2;
	public int assessment3;
	public String duesaccountnumber;
	public String headduesvalidation;
	public String oidhealthfundofcollection;
	public String signatureatproof;
	public String settlementrefundassessments;
	public String oidcompaccountrefund;
	public int socialinsuranceduesreport;
	public int modeofpaymentsi;
	public String reasonofsidues;
	public int kvdrduesreport;
	public int modeofpaymentkvdr;
	public String reasonofkvdrdues;
	public String oidcompaccountdues;
	public String entrytextforaccounting;
	public String entrytextforcosting;
	public String diffaddresshf;
	public String nameofhealthfund;
	public String street;
	public String postalcode;
	public String city;
	public String district;
	public String iban;
	public int typeofbanktransfersi;
	public int typeofbanktransferkvdr;
	public String oidpersonalaccount;
	public String oidtaxcode;
	/**
	 * oidpcompany, oidplant, oidhealthfundroot, duesaccountnumber and typeofrefund also appear in
	 * ComphealthfunallContainer, so changing their types touches both classes.
	 */
	public int typeofrefund;
}
