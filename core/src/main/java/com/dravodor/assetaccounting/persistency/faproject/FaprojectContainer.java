/*
 * Holds one project row as public fields: the owning company's key, a code and a name.
 */
package com.dravodor.assetaccounting.persistency.faproject;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FAPROJECT_T: one FAProject. */
public class FaprojectContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String name;
}
