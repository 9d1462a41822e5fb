/*
 * Holds one COMPACCINSCONTACT_T row; oidcompaccins is a plain String, so nothing here checks it
 * against existing CompaccinsContainer rows.
 */
package com.dravodor.personnel.persistency.assignments.compaccinscontact;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPACCINSCONTACT_T. */
public class CompaccinscontactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompaccins;
	public String contactperson;
	public String phone;
	public String fax;
	public String email;
}
