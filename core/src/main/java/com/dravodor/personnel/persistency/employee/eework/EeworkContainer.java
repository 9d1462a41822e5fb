/*
 * Holds one row of EEWORK_T as public fields: part-time and working-time settings bounded by
 * effective and valid date pairs, with the related rows referenced by oid strings. It has no
 * logic.
 */
package com.dravodor.personnel.persistency.employee.eework;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEWORK_T: one EEWork.
 */
public class EeworkContainer extends PersistencyContainer {

	/**
	 * Fixed at 1, so serialized instances stay compatible while it is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public int controlovertimehour;
	public Date duringmonthbeginchange;
	public Date duringmonthendchange;
	public BigDecimal maxllaborutilizationrate;
	public BigDecimal minlaborutilizationrate;
	public String parttimework;
	public BigDecimal percentageofparttimework;
	public int reasonchangeofwt;
	public String regionforcalendar;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String oidworkingtime;
	public String oiddiffworkingtime;
	public int truncationparttimework;
	public int truncationscaleparttimework;
}
