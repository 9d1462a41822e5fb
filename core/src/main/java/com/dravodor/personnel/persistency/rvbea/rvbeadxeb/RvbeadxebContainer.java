/*
 * Holds one row with a reference to another row, a version number, identifiers kept as Strings, a
 * reason code, a months text and a creation date.
 */
package com.dravodor.personnel.persistency.rvbea.rvbeadxeb;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of RVBEADXEB_T. */
public class RvbeadxebContainer extends PersistencyContainer {
	public String oidrvbeadxar;
	public int versionsnummer;
	public String dsid;
	public String bbnras;
	public String bbnrvu;
	public String bezugsid;
	public String vsnr;
	public String azvu;
	public String anfgr;
	public int anfgrvers;
	public int hinderungsgrund;
	/**
	 * months is a single String, unlike the separate year and month ints of RvbeadxarContainer.
	 */
	public String months;
	public Date createdon;
}
