/*
 * Holds one row naming a value type by object id and whether its sign is reversed.
 */
package com.dravodor.personnel.persistency.report.costingreportvt;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class CostingreportvtContainer extends PersistencyContainer {
	public String oidvaluetype;
	public boolean reversesign;
}
