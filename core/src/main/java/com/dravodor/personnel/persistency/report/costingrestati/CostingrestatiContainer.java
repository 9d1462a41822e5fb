/*
 * Holds one row with a single String reference field, oidstistcalval.
 */
package com.dravodor.personnel.persistency.report.costingrestati;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class CostingrestatiContainer extends PersistencyContainer {
	public String oidstistcalval;
}
