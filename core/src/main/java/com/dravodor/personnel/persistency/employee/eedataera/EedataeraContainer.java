/*
 * Holds one EEDATAERA_T row: payment choice and method as int codes, a classification date and a
 * new classification, nine numbered BigDecimal extra payments, performance point and percentage
 * values, an irwazconversion string, the employee oid and the effective and valid date ranges.
 */
package com.dravodor.personnel.persistency.employee.eedataera;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEDATAERA_T: one EEDataERA.
 */
public class EedataeraContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public int choiceofpayment;
	public Date classificationdate;
	public String oidemployee;
	public BigDecimal extrapayment1;
	public BigDecimal extrapayment2;
	public BigDecimal extrapayment3;
	public BigDecimal extrapayment4;
	public BigDecimal extrapayment5;
	public BigDecimal extrapayment6;
	public BigDecimal extrapayment7;
	public BigDecimal extrapayment8;
	public BigDecimal extrapayment9;
	public String irwazconversion;
	public int methodofpayment;
	public String newclassification;
	public BigDecimal percofperformanceera;
	public BigDecimal pointofperformanceera;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
