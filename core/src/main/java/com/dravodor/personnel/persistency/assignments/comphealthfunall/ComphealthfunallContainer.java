package com.dravodor.personnel.persistency.assignments.comphealthfunall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of COMPHEALTHFUNALL_T.
 */
public class ComphealthfunallContainer extends PersistencyContainer {
	public String duesaccountnumber;

	public String typeofrefund;

	public String oidplant;

	public boolean oidhealthfundroot;

	public boolean validfrom;

	public boolean validuntil;

	public String oidpcompany;
}
