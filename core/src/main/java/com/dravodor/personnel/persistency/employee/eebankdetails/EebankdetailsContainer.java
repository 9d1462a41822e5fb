/*
 * Holds one EEBankDetails row, which carries only the oidemployee reference besides what
 * PersistencyContainer provides.
 */
package com.dravodor.personnel.persistency.employee.eebankdetails;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEBANKDETAILS_T: one EEBankDetails.
 */
public class EebankdetailsContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
}
