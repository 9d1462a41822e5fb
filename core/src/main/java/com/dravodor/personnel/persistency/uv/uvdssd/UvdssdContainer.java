/*
 * Holds one flat row whose first 14 fields, oidpcompany through errormessage, match the start of
 * UvdsasContainer and UvdslnContainer. After them come oiduvdsas, an int versionsnr, the Date pair
 * mnrgvon and mnrgbis, and two ints.
 */
package com.dravodor.personnel.persistency.uv.uvdssd;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of UVDSSD_T. */
public class UvdssdContainer extends PersistencyContainer {
	public String oidpcompany;
	public String oidaccidentins;
	public String bbnrab;
	public String bbnrep;
	public String ed;
	public String datensatzid;
	public String vorgangsid;
	public int jahr;
	public String bbnruv;
	public String mnr;
	public int lfdnr;
	public String bbnrlb;
	public String bbnras;
	public String errormessage;
	public String oiduvdsas;
	public int versionsnr;
	public Date mnrgvon;
	public Date mnrgbis;
	public int beitragsmassstab;
	public int anzgtst;
}
