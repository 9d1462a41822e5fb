/*
 * Holds one row for IElo2dueanDao. wunschfreibetrag is its only BigDecimal, so two values should
 * be compared with compareTo, because equals also checks scale and treats 5.0 and 5.00 as
 * different.
 */
package com.dravodor.personnel.persistency.elo2.elo2duean;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of ELO2DUEAN_T. */
public class Elo2dueanContainer extends PersistencyContainer {
	public String oidelo2account;
	public String anidnr;
	public Date beschbeginn;
	public String hauptag;
	public BigDecimal wunschfreibetrag;
	public String ordnungsmerkmal;
	public String storno;
	public Date refdatumag;
	public String arbgstid;
	public Date angebdat;
	public String dateofbirthelstam;
}
