/*
 * Holds one MASTERALL_T row; unlike MasterContainer, civilstatus here is an int rather than a
 * String, and it adds personnelnumber, journalizeduntil and a single set of telephone, mobile,
 * email and internet fields.
 */
package com.dravodor.personnel.persistency.employee.masterall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of MASTERALL_T.
 */
public class MasterallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String addressaddendum;
	public int civilstatus;
	public Date dateofbirth;
	public String domicile;
	public String emailaddress;
	public String etinnumber;
	public String firstname;
	public String formofaddress;
	public String formofletter;
	public String internetaddress;
	public Date journalizeduntil;
	public String mobilenumber;
	public String nameaffix;
	public String nameprefix;
	public String oidemployee;
	public String oidpcompany;
	public String oidstate;
	/**
	 * personnelnumber is an int, so leading zeros are not kept and an unset value reads as 0.
	 */
	public int personnelnumber;
	public String postalcode;
	public int sex;
	public String specialaccess;
	public String street;
	public String streetnumber;
	public String surname;
	public String telephonenumber;
	public String telephonenumber2;
	public String title;
	public Date validfrom;
	public Date validuntil;
}
