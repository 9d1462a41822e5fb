/*
 * Holds one PARTCOSTCENTRALL_T row: cost center and employee references, a BigDecimal percentage,
 * and a validfrom to validuntil date range.
 */
package com.dravodor.personnel.persistency.employee.partcostcentrall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of PARTCOSTCENTRALL_T.
 */
public class PartcostcentrallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcostcenter;
	public String oidemployee;
	public BigDecimal percentage;
	public Date validfrom;
	public Date validuntil;
}
