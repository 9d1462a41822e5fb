package com.dravodor.personnel.persistency.employee.partcostcentrall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PARTCOSTCENTRALL_T.
 */
public class PartcostcentrallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcostcenter;
	public String oidemployee;
	public String percentage;
	public String validfrom;
	public String validuntil;
}
