/*
 * Holds one row for IElo2dueabDao: four Dates, a String key and further String fields. The Dates
 * are mutable and are shared with whoever else holds them.
 */
package com.dravodor.personnel.persistency.elo2.elo2dueab;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of ELO2DUEAB_T. */
public class Elo2dueabContainer extends PersistencyContainer {
	public String oidelo2account;
	public String anidnr;
	public Date beschbeginn;
	public Date beschende;
	public String ordnungsmerkmal;
	public String storno;
	public Date refdatumag;
	public String arbgstid;
	public Date angebdat;
	public String dateofbirthelstam;
}
