/*
 * Holds one statistical value row whose single declared field is its key, statisticalvaluekey.
 */
package com.dravodor.personnel.persistency.statisticalvalue.statisticalvalue;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of STATISTICALVALUE_T. */
public class StatisticalvalueContainer extends PersistencyContainer {
	public String statisticalvaluekey;
}
