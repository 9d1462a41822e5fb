/*
 * Holds one person row as public fields: the owning company's key, a code and a name.
 */
package com.dravodor.assetaccounting.persistency.faperson;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FAPERSON_T: one FAPerson. */
public class FapersonContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String name;
}
