package com.dravodor.personnel.persistency.employee.eedatacredit;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEDATACREDIT_T: one EEDataCredit.
 */
public class EedatacreditContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	/** the credit model of the account (CREDITMODEL_T) */
	public String oidcreditmodel;
}
