/*
 * Holds one EEBANKDETAILSTP_T row: a ranking number, the employee and eebankdetails oid strings,
 * and two date ranges, effectivefrom/effectiveuntil and validfrom/validuntil.
 */
package com.dravodor.personnel.persistency.employee.eebankdetailstp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEBANKDETAILSTP_T: one EEBankDetailsTP.
 */
public class EebankdetailstpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public int rankingnumber;
	public String oidemployee;
	public String oideebankdetails;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
