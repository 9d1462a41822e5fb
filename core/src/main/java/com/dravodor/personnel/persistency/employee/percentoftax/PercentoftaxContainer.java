/*
 * Holds one tax percentage row: an insurance dues reference, a validfrom date and the BigDecimal
 * percentst.
 */
package com.dravodor.personnel.persistency.employee.percentoftax;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of PERCENTOFTAX_T. */
public class PercentoftaxContainer extends PersistencyContainer {
	public String oidinsurancedues;
	public Date validfrom;
	public BigDecimal percentst;
}
