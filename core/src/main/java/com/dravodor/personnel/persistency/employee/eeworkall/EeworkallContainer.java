/*
 * Carries one row as public fields: three String references, two boolean flags, a BigDecimal
 * percentage and a valid Date range.
 */
package com.dravodor.personnel.persistency.employee.eeworkall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of EEWORKALL_T.
 */
public class EeworkallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oiddiffworkingtime;
	public String oidemployee;
	public String oidworkingtime;
	public boolean parttimework;
	/**
	 * Nothing in this class ties this value to parttimework, so either can be set without the
	 * other.
	 */
	public BigDecimal percparttimework;
	public boolean printonsoe;
	public Date validfrom;
	public Date validuntil;
}
