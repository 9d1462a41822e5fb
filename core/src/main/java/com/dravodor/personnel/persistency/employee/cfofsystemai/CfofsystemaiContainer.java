/*
 * Carries one CFOFSYSTEMAI_T row: oidemployee and oidpcompany references, an insurance number,
 * surname and first name, and a validfrom–validuntil period, all nullable.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemai;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of CFOFSYSTEMAI_T.
 */
public class CfofsystemaiContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oidpcompany;
	public String insuranceno;
	public String surname;
	public String firstname;
	public Date validfrom;
	public Date validuntil;
}
