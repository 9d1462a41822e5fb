/*
 * Carries one period of a statistical value: its reference, the effective and valid bounds typed
 * Date, and a long description.
 */
package com.dravodor.personnel.persistency.statisticalvalue.statisticalvaluetp;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of STATISTICALVALUETP_T. */
public class StatisticalvaluetpContainer extends PersistencyContainer {
	public String oidstatisticalvalue;
	/**
	 * These bounds are Date values, unlike the String bounds in PlantplacetpContainer.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String longdescription;
}
