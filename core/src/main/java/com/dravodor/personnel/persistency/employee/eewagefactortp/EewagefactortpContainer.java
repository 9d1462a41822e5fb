/*
 * Carries one row with a BigDecimal dues, two String references and the effective and valid Date
 * pairs.
 */
package com.dravodor.personnel.persistency.employee.eewagefactortp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEWAGEFACTORTP_T: one EEWageFactorTP.
 */
public class EewagefactortpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Use compareTo, not equals, to compare amounts, because BigDecimal equals also checks scale.
	 */
	public BigDecimal dues;
	public String oideewagefactor;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
