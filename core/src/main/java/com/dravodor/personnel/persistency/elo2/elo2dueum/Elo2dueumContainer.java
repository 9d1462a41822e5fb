/*
 * Holds one row for IElo2dueumDao with five String fields and two Dates. Any field not set reads
 * as null.
 */
package com.dravodor.personnel.persistency.elo2.elo2dueum;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of ELO2DUEUM_T. */
public class Elo2dueumContainer extends PersistencyContainer {
	public String oidelo2account;
	public String anidnr;
	public String ordnungsmerkmal;
	public Date refdate;
	public String argbstid;
	public Date angebdat;
	public String dateofbirthelstam;
}
