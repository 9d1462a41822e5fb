/*
 * Holds one COMPACCINS_T row in three public String fields, oidpcompany, oidplant and
 * oidaccidentinsurancefund, which callers set and read directly.
 */
package com.dravodor.personnel.persistency.assignments.compaccins;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPACCINS_T. */
public class CompaccinsContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String oidplant;
	public String oidaccidentinsurancefund;
}
