package com.dravodor.personnel.persistency.employee.partclassofrisk;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PARTCLASSOFRISK_V: an employee's accident insurance fund period together with the plant of an employment. */
public class PartclassofriskContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * All four fields are Strings; this class carries no dates or amounts for the view row.
	 */
	public String oidemployee;
	public String oidplant;
	public String oidaccidentins;
	public String oideeaccidentincor;
}
