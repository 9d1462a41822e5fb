/*
 * Carries one row with a BigDecimal dues value and three Strings.
 */
package com.dravodor.personnel.persistency.employee.eewagefactorall;

import java.math.BigDecimal;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of EEWAGEFACTORALL_T.
 */
public class EewagefactorallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal dues;
	public String oidwagefactor;
	/**
	 * Held as a String, unlike the Date validfrom fields elsewhere, so comparing two values
	 * compares text, not dates.
	 */
	public String validfrom;
	public String wagefactorkey;
}
