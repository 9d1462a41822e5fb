/*
 * Public fields of one dunning run row, one per column, that the session DAO reads and writes;
 * yes/no flags and the cession choice are held as strings.
 */
package com.dravodor.accounting.domain.dunningletter;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of DUNNINGSESSION_T: a dunning letter run. */
public class DunningsessionContainer extends PersistencyContainer {

	public String oidcompany;
	public String code;
	public String oidadvisor;
	public String oidrepresentative;
	public String oiddunninggroup;
	public String withitemsduenextforreport;
	public String withallopenitemforreport;
	public String customerselection;
	public String codefrom;
	public String codeto;
	public String withcession;
	public Date baseduedate;
	public Date isdone;
}
