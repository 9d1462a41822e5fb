/*
 * Holds one EEDISABILITYALL_T row: identity card and proof references, disability group and
 * issuing office as int codes, three place flags, weekly working time as an int, the employee and
 * objectidroot strings, and a validfrom/validuntil range.
 */
package com.dravodor.personnel.persistency.employee.eedisabilityall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEDISABILITYALL_T.
 */
public class EedisabilityallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String domicileoffice;
	public int groupdisability;
	public String idcardno;
	public int issueofficeofproof;
	public String objectidroot;
	public String oidemployee;
	public boolean placecollective;
	public boolean placeofapprentice;
	public boolean placeofparagraph;
	public String referencenoproof;
	public Date validfrom;
	public Date validuntil;
	public int weeklyworkingtime;
}
