/*
 * Holds one row of percentages tied to an insurance dues reference and a validfrom date, with
 * eight BigDecimal columns whose names are used as they stand, such as percenthi5000 and
 * percentniaddon.
 */
package com.dravodor.personnel.persistency.employee.percentofglobalsocialinsurance;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of PERCENTOFGLOBALSOCIALINSURANCE_T. */
public class PercentofglobalsocialinsuranceContainer extends PersistencyContainer {
	public String oidinsurancedues;
	public Date validfrom;
	public BigDecimal percenthi5000;
	public BigDecimal percenthi6000;
	public BigDecimal percentpi0500;
	public BigDecimal percentpi;
	public BigDecimal percentpiaddon;
	public BigDecimal percentui;
	public BigDecimal percentni;
	public BigDecimal percentniaddon;
}
