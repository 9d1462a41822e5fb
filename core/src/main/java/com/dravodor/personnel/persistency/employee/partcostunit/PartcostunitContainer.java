/*
 * Holds one PARTCOSTUNIT_T row: a cost unit reference, an employment reference and a BigDecimal
 * percentage, without validity dates.
 */
package com.dravodor.personnel.persistency.employee.partcostunit;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/**
 * Row of PARTCOSTUNIT_T.
 */
public class PartcostunitContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcostunit;
	public BigDecimal percentage;
	public String oidemployment;
}
