/*
 * Holds one calculation method row as public fields for ICalcmethodDao: a code, a range from
 * validfrom to validuntil, coefficients and percentages as BigDecimal, and period lengths and
 * choices as int.
 */
package com.dravodor.assetaccounting.persistency.calcmethod;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;
import java.math.BigDecimal;

/** Row of CALCMETHOD_T: one CalcMethod. */
public class CalcmethodContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public int baseforcalc;
	public String code;
	public int methodtypeenum;
	public String note;
	public Date validfrom;
	public Date validuntil;
	public int depreciationtype;
	/**
	 * BigDecimal equals also compares scale, so 1.0 and 1.00 differ; use compareTo for numeric
	 * checks.
	 */
	public BigDecimal firstcoefficient;
	public int nextcoefficient;
	public String oidnextdepreciationmethod;
	public BigDecimal percentchangeover;
	public BigDecimal percentage;
	public int periodinmonth;
	public int periodinyears;
	public int postcapcoefficient;
	public BigDecimal restvaluechangeover;
	public int depreciationfirstyear;
	public String percents;
	public int endofcalc;
	public int changeover;
	public int distributionfirstyear;
	public String kind;
}
