/*
 * Holds one PARTCOSTUNITALL_T row: cost unit and employee references, a BigDecimal percentage, and
 * a validfrom to validuntil date range.
 */
package com.dravodor.personnel.persistency.employee.partcostunitall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of PARTCOSTUNITALL_T.
 */
public class PartcostunitallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcostunit;
	public String oidemployee;
	public BigDecimal percentage;
	public Date validfrom;
	public Date validuntil;
}
