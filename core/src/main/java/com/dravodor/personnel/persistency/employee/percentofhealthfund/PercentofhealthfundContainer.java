/*
 * Holds one health fund percentage row: an insurance dues reference, a validfrom date, and three
 * BigDecimal rates, pcgeneral, pcincreased and pcreduced.
 */
package com.dravodor.personnel.persistency.employee.percentofhealthfund;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of PERCENTOFHEALTHFUND_T. */
public class PercentofhealthfundContainer extends PersistencyContainer {
	public String oidinsurancedues;
	public Date validfrom;
	public BigDecimal pcgeneral;
	public BigDecimal pcincreased;
	public BigDecimal pcreduced;
}
