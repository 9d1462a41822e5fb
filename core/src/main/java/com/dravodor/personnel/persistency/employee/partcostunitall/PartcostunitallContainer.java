package com.dravodor.personnel.persistency.employee.partcostunitall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PARTCOSTUNITALL_T.
 */
public class PartcostunitallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcostunit;
	public String oidemployee;
	public String percentage;
	public String validfrom;
	public String validuntil;
}
