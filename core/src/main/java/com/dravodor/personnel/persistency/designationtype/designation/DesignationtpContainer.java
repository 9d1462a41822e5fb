package com.dravodor.personnel.persistency.designationtype.designation;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of a designation-type period table (DESIGNATIONTP_T, COSTCENTERTP_T, COSTUNITTP_T,
 * PERSONINCHARGETP_T, OCCUPATIONGROUPTP_T); oiddesignation is the root's object id. Columns a
 * table lacks stay unset.
 */
public class DesignationtpContainer extends PersistencyContainer {
	/**
	 * Object id of the root row. Every period table uses this name.
	 */
	public String oiddesignation;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String shortdescription;
	public String longdescription;
	public String femalelongdescription;
	/**
	 * Tables without this column leave it false, which looks the same as a stored false.
	 */
	public boolean payrollhandling;
	public String telephonenumber;
	public String emailaddress;
}
