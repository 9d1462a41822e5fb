/*
 * Carries one master row of personal, address and contact data, with contact fields split into
 * company and private variants, and two date ranges, effective and valid.
 */
package com.dravodor.personnel.persistency.employee.master;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of MASTER_T: one Master.
 */
public class MasterContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String addressaddendum;
	public String civilstatus;
	public String companytelephone;
	public String companymobile;
	public String companyfax;
	public String companyemail;
	public String companyhomepage;
	public String companycontactperson;
	public Date dateofbirth;
	/**
	 * dateofbirthelstam is a String held beside the Date dateofbirth, so the two can differ unless
	 * callers set both together.
	 */
	public String dateofbirthelstam;
	public String domicile;
	public String oidemployee;
	public String etinnumber;
	public String firstname;
	public String mfasecret;
	public String nameaffix;
	public String nameprefix;
	public String nousemfaforservice;
	public String postalcode;
	public String privatetelephone;
	public String privatemobile;
	public String privatefax;
	public String privateemail;
	public String privatehomepage;
	public String privatecontactperson;
	public String servicemailaddress;
	public String servicepassword;
	/**
	 * sex is a primitive int, so an unset value reads as 0 rather than null.
	 */
	public int sex;
	public String specialchecks;
	public String street;
	public String streetnumber;
	public String surname;
	public String title;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
