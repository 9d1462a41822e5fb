/*
 * One COMPALLOCFDT_T row: account and company oid strings, a String assignmentcriteria, two Date
 * pairs (effective and valid, each with from and until) and an int treatmentnegative.
 */
package com.dravodor.personnel.persistency.company.compallocfdt;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of COMPALLOCFDT_T.
 */
public class CompallocfdtContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidaccount;
	public String oidnlaccountproxy;
	public String assignmentcriteria;
	public String oidpcompany;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public int treatmentnegative;
}
