/*
 * Holds one location row as public fields: the owning company's key, a code and a name.
 */
package com.dravodor.assetaccounting.persistency.falocation;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FALOCATION_T: one Falocation. */
public class FalocationContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String name;
}
