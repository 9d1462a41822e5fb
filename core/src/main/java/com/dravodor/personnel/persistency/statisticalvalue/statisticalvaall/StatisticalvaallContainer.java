/*
 * Holds one row whose single declared field is the String reference oidstatisticalval.
 */
package com.dravodor.personnel.persistency.statisticalvalue.statisticalvaall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of STATISTICALVAALL_T.
 */
public class StatisticalvaallContainer extends PersistencyContainer {
	public String oidstatisticalval;
}
