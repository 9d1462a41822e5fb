/*
 * Holds one EEMATERIALEXPALL_T row: a description, ident and serial numbers, issue and return
 * dates, the owner as an int code, monetarybenefit and privateuse flags, oid links and a
 * validfrom/validuntil range.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEMATERIALEXPALL_T.
 */
public class EematerialexpallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String description;
	public String identnumber;
	public Date issuedate;
	public boolean monetarybenefit;
	public String objectidroot;
	public String oidemployee;
	public String oidmaterialexpen;
	public int owner;
	public boolean privateuse;
	public Date returndate;
	public String serialnumber;
	public Date validfrom;
	public Date validuntil;
}
