/*
 * Holds one COMPHEALTHFUN_T row in three public String fields, oidpcompany, oidplant and
 * oidhealthfund, set and read directly.
 */
package com.dravodor.personnel.persistency.assignments.comphealthfun;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPHEALTHFUN_T. */
public class ComphealthfunContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String oidplant;
	public String oidhealthfund;
}
