/*
 * Holds one flat period row of a value type, with no behaviour; other code reads and writes the
 * public fields directly. The header fields give the owning value type id, two date ranges,
 * descriptions, category, evaluation, payment type and ranking. Three parallel coefficient blocks
 * follow, then a few reference and flag columns.
 */
package com.dravodor.personnel.persistency.typeofValue.valuetypetp;

import java.math.BigDecimal;
import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of VALUETYPETP_T: one period of a value type. Coefficient columns: f1 = factor 1,
 * f2 = factor 2, res = result; booleans hold "T"/"F".
 */
public class ValuetypetpContainer extends PersistencyContainer {
	public String oidvaluetype;
	/**
	 * Holds two separate date ranges, effective and valid, both typed as Date here.
	 * WorkingtimetpContainer keeps its period bounds as Strings instead.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String shortdescription;
	public String longdescription;
	public String description;
	public int category;
	public int eraevaluation;
	public int typeofpayment;
	public int rankingnumber;
	public String paidovertimehour;
	public String compresstosummary;
	public String useinterval;
	public String intervalmonths;
	public String onetimecreate;
	/**
	 * Starts the first of three coefficient blocks with the same ten fields: unit, totals,
	 * formula, selection, fix, fixed value, wage factor, pay scale, pay scale group and level. The
	 * f2 and res blocks mirror this one field for field.
	 */
	public int f1unit;
	public String f1totals;
	public String f1formula;
	public int f1selection;
	public int f1fix;
	/**
	 * BigDecimal keeps a fixed value with its exact scale, free of binary floating-point rounding.
	 */
	public BigDecimal f1fixvalue;
	public String f1oidwagefactor;
	public String f1oidpayscale;
	public String f1oidpayscalegroup;
	public int f1payscalelevel;
	public int f2unit;
	public String f2totals;
	public String f2formula;
	public int f2selection;
	public int f2fix;
	public BigDecimal f2fixvalue;
	public String f2oidwagefactor;
	public String f2oidpayscale;
	public String f2oidpayscalegroup;
	public int f2payscalelevel;
	public int resunit;
	public String restotals;
	public String resformula;
	public int resselection;
	public int resfix;
	public BigDecimal resfixvalue;
	public String resoidwagefactor;
	public String resoidpayscale;
	public String resoidpayscalegroup;
	public int respayscalelevel;
	public String oidtaxablevt;
	public String oidvtcontributory;
	public int typeofpiecework;
	public String compressonaccountofmovement;
}
