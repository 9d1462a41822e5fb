package com.dravodor.personnel.persistency.company.attributivecompany;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ATTRIBUTIVECOMPANY_T. */
public class AttributivecompanyContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The company this row belongs to; oidattributivecompany is the company attributed to it.
	 */
	public String oidpcompany;

	/** the company attributed to the multiple company */
	public String oidattributivecompany;
}
