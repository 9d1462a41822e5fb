/*
 * Holds one EECFZVK_T row: the employee oid, a validfrom date with no end date, and seven
 * BigDecimal amounts for assessment bases and additional contributions in lump-sum, taxable,
 * tax-free and sifree variants.
 */
package com.dravodor.personnel.persistency.employee.eecfzvk;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of EECFZVK_T: one carried-forward ZVK (supplementary pension fund) entry of an employee.
 */
public class EecfzvkContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public Date validfrom;
	public BigDecimal contributoryassessmenter;
	public BigDecimal lumpsumadditionalcontrib;
	public BigDecimal lumpsumassessmenter;
	public BigDecimal sifreeadditionalcontrib;
	public BigDecimal taxableadditionalcontriber;
	public BigDecimal taxfreeadditionalcontriber;
	public BigDecimal taxfreeassessmenter;
}
