/*
 * Carries one CFPARTCLASSRISK_T row with an oidcfofsystemsi reference, a class of risk, accident
 * insurance references, a serial number and aihours and aipayment amounts.
 */
package com.dravodor.personnel.persistency.employee.cfpartclassrisk;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/**
 * Row of CFPARTCLASSRISK_T.
 */
public class CfpartclassriskContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * aihours and aipayment are BigDecimal, so they stay null until set rather than reading 0.
	 */
	public BigDecimal aihours;
	public BigDecimal aipayment;
	public String classofrisk;
	public String oidaccidentins;
	public String oidcfofsystemsi;
	public String oiddifferentaccins;
	public String serialnumberalpha;
}
