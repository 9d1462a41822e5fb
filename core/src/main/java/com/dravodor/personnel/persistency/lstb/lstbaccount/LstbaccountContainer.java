/*
 * Holds one LstbaccountContainer row: two oid-prefixed Strings, four Dates, String fields such as
 * transmitted, acknowledged and canceled, identifier Strings, and the ints personnelnumber and
 * typeofinstruction.
 */
package com.dravodor.personnel.persistency.lstb.lstbaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of LSTBACCOUNT_T. */
public class LstbaccountContainer extends PersistencyContainer {
	public String oidemployee;
	public String oidpcompany;
	public Date effectivefrom;
	public Date validfrom;
	public Date validuntil;
	public Date createdon;
	public String transmitted;
	public String acknowledged;
	public String incorrect;
	public String manual;
	public String deleted;
	public String errormessage;
	public String taxnumber;
	public String ordnungsmerkmal;
	public String idnr;
	public String etin;
	/**
	 * An int, so it reads 0 when unset and cannot keep leading zeros.
	 */
	public int personnelnumber;
	public String surname;
	public String firstname;
	public int typeofinstruction;
	public String referenzkmid;
	public String kmid;
	public String canceled;
}
