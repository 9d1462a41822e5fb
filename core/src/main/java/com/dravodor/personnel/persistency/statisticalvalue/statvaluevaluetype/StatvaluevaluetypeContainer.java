/*
 * Links a statistical value period to a value type by reference and carries two int codes,
 * inclusionresult and inclusionfactor1.
 */
package com.dravodor.personnel.persistency.statisticalvalue.statvaluevaluetype;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of STATVALUEVALUETYPE_T. */
public class StatvaluevaluetypeContainer extends PersistencyContainer {
	public String oidstatisticalvaluetp;
	public String oidvaluetype;
	public int inclusionresult;
	public int inclusionfactor1;
}
