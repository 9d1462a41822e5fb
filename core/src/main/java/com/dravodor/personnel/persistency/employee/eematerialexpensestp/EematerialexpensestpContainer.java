/*
 * Holds one EEMATERIALEXPENSESTP_T row: car, ebike and monetarybenefit as strings,
 * typeofcalculation as an int code, the employee and eematerialexpenses oid strings, and the
 * effective and valid date ranges. Here monetarybenefit is a String, unlike the boolean of the
 * same name in EematerialexpallContainer.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpensestp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEMATERIALEXPENSESTP_T: one EEMaterialExpensesTP.
 */
public class EematerialexpensestpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String car;
	public String ebike;
	public String monetarybenefit;
	public int typeofcalculation;
	public String oidemployee;
	public String oideematerialexpenses;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
