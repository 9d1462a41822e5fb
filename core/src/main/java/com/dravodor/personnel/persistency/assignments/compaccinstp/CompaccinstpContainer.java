/*
 * Holds one period row of COMPACCINSTP_T: the same oidpcompany, oidplant and
 * oidaccidentinsurancefund references as CompaccinsContainer, plus oidcompaccins, membership data
 * and contact columns, all as public fields.
 */
package com.dravodor.personnel.persistency.assignments.compaccinstp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPACCINSTP_T. */
public class CompaccinstpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompaccins;
	public String oidpcompany;
	public String oidplant;
	public String oidaccidentinsurancefund;
	/**
	 * The four period bounds are Strings, not Date as in AbsenttimetpContainer, so comparing or
	 * parsing them is left to callers.
	 */
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String membershipnumber;
	public String telephonenumber;
	public String mobilenumber;
	public String faxnumber;
	public String emailaddress;
	public String homepage;
	public String contactperson;
	public String generallyresponsible;
	public String participationonuv;
	public String pin;
	/**
	 * serialnumber is an int, so an unset value reads as 0, not null.
	 */
	public int serialnumber;
	public String bbnrlb;
	public String bbnras;
	public String membershipnotvalid;
	public String unrs;
	public String membershipchanged;
}
