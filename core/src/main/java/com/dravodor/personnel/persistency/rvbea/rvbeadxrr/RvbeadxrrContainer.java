/*
 * Holds one row with a version number, identifiers and process codes kept as Strings, a
 * registration count and a creation date.
 */
package com.dravodor.personnel.persistency.rvbea.rvbeadxrr;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of RVBEADXRR_T. */
public class RvbeadxrrContainer extends PersistencyContainer {
	public int versionsnummer;
	public String dsid;
	public String bbnras;
	public String bbnrvu;
	/**
	 * anzregistrierung is the only count-like field, held as an int.
	 */
	public int anzregistrierung;
	public String hauptverfahren;
	public String teilverfahren;
	public String teilnahme;
	public Date createdon;
}
