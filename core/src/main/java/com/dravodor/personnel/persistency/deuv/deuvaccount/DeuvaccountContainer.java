/*
 * Holds one record as public fields on PersistencyContainer: oid-prefixed String references,
 * dates, boolean flags and int counters. Nothing here validates values, so an unassigned row reads
 * 0 for its ints, false for its booleans, and null for payment, the Dates and the Strings.
 */
package com.dravodor.personnel.persistency.deuv.deuvaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

public class DeuvaccountContainer extends PersistencyContainer {
	public String oidemployee;
	public String oidpcompany;
	public String oidpcompanyofdeuvaccount;
	public String personnelnumber;
	public String specialaccess;
	public Date effectivefrom;
	/**
	 * createdon is a String, unlike the Date fields around it, so nothing here enforces a date
	 * format.
	 */
	public String createdon;
	public Date validfrom;
	public Date validuntil;
	public int reasonofdelivery;
	public String longreasonofdeliv;
	public String oiddeuvsender;
	public String oiddeuvrecipient;
	public boolean eecertificate;
	public boolean transmitted;
	public int currentfilenumber;
	public String canceled;
	public String insuranceno;
	public int persongroup;
	public String duesgroups;
	/**
	 * Unset, payment is null rather than zero, and arithmetic on it then throws
	 * NullPointerException.
	 */
	public BigDecimal payment;
	public int serialnumber;
	public String errormessage;
	public boolean manually;
	public boolean splitting;
	public boolean systemchangeega;
	public boolean egainbz;
	public int advicestate;
	public boolean selfservice;
	public int typeofaccount;
}
