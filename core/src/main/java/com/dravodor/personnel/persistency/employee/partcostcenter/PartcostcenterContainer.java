/*
 * Holds one PARTCOSTCENTER_T row: a cost center reference, an employment reference and a
 * BigDecimal percentage, with no validity dates.
 */
package com.dravodor.personnel.persistency.employee.partcostcenter;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/**
 * Row of PARTCOSTCENTER_T.
 */
public class PartcostcenterContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcostcenter;
	public BigDecimal percentage;
	public String oidemployment;
}
