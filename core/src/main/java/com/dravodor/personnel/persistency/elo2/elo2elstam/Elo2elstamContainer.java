/*
 * Holds one row for IElo2elstamDao, most of it BigDecimal amounts plus three int codes and Dates.
 * Compare amounts with compareTo, since equals also checks scale, so 1.0 and 1.00 are not equal.
 * An unset BigDecimal reads as null, not zero.
 */
package com.dravodor.personnel.persistency.elo2.elo2elstam;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of ELO2ELSTAM_T. */
public class Elo2elstamContainer extends PersistencyContainer {
	public String oidelo2account;
	public String anidnr;
	public BigDecimal anzkindfrei;
	public BigDecimal faktor;
	public BigDecimal freibetrjahr;
	public BigDecimal freibetrmonat;
	public BigDecimal freibetrtag;
	public BigDecimal freibetrwoche;
	public Date gueltigab;
	public BigDecimal hinzubetrjahr;
	public BigDecimal hinzubetrmonat;
	public BigDecimal hinzubetrtag;
	public BigDecimal hinzubetrwoche;
	public int konfan;
	public int konfeg;
	public String ordnungsmerkmal;
	public int steuerklasse;
	public Date angebdat;
	public String dateofbirthelstam;
}
