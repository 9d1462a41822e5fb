/*
 * Holds one flat row with no behaviour. It shares its first 26 fields and its last 13 address and
 * contact fields with UvdsasContainer, field for field. Only oiduvdssd, uvgrund, mdgrund, anuv and
 * anzvers belong to this class alone. Following the oid-prefix pattern, oiduvdssd holds the object
 * id of a UVDSSD row. Flags such as transmitted and canceled are kept as Strings.
 */
package com.dravodor.personnel.persistency.uv.uvdsln;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of UVDSLN_T. */
public class UvdslnContainer extends PersistencyContainer {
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
	public String fehlerkennz;
	public int fehleranz;
	public String prodid;
	public String modid;
	public String kennzst;
	public String transmitted;
	public int currentfilenumber;
	public String canceled;
	public int advicestate;
	public String mnrpin;
	public Date validfrom;
	public Date validuntil;
	public String oiduvdssd;
	public String uvgrund;
	public String mdgrund;
	public int anuv;
	public int anzvers;
	public String mmap;
	public String apanrap;
	public String apnameap;
	public String aptelap;
	public String apfaxap;
	public String apemailap;
	public String apname1;
	public String apname2;
	public String apname3;
	public String applz;
	public String aport;
	public String apstrasse;
	public String aphausnr;
}
