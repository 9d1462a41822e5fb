package com.dravodor.personnel.persistency.employee.eeauditprotocol;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEAUDITPROTOCOL_T: one audited change of an employee (company key and personnel number
 * as text, as the deletion filter of Employee uses them).
 */
public class EeauditprotocolContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String companykey;
	public String personnelnumber;
	public String action;
	public String description;
	public String userid;
	/**
	 * This is a mutable Date in a public field. Copy it if the same instance is reused elsewhere.
	 */
	public Date audittime;
}
