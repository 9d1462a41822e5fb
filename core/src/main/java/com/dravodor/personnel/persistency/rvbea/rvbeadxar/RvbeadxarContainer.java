/*
 * Holds one row with an employee reference, identifiers kept as Strings, a from-to range split
 * into year and month, and a creation date.
 */
package com.dravodor.personnel.persistency.rvbea.rvbeadxar;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of RVBEADXAR_T. */
public class RvbeadxarContainer extends PersistencyContainer {
	public String oidemployee;
	public String dsid;
	public String bbnras;
	public String bbnrvu;
	public String vsnr;
	public String azvu;
	public String anfgr;
	public int anfgrvers;
	/**
	 * A range needs all four ints, ebjahrvon, ebmonatvon, ebjahrbis and ebmonatbis, because year
	 * and month are stored apart.
	 */
	public int ebjahrvon;
	public int ebmonatvon;
	public int ebjahrbis;
	public int ebmonatbis;
	public Date createdon;
}
