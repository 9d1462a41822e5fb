/*
 * Holds one COMPHEALTHFUNCONTACT_T row; oidcomphealthfun is a plain String, so nothing here checks
 * it against ComphealthfunContainer rows.
 */
package com.dravodor.personnel.persistency.assignments.comphealthfuncontact;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPHEALTHFUNCONTACT_T. */
public class ComphealthfuncontactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcomphealthfun;
	public String contactperson;
	public String phone;
	public String fax;
	public String email;
}
