/*
 * Public mutable fields for one VALUEPOSITION_T row. Results, factors, percentages and five buffer
 * values are BigDecimal, and the document, order, part and stage identifiers are Strings. It also
 * holds booking, document, effective and valid dates, and cost, employee and value-type ids.
 */
package com.dravodor.personnel.persistency.employee.valueposition;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of VALUEPOSITION_T.
 */
public class ValuepositionContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal additionalamount2;
	public BigDecimal buffer1;
	public BigDecimal buffer2;
	public BigDecimal buffer3;
	public BigDecimal eracorrectionfactor;
	public BigDecimal eravalue;
	public Date documentdate;
	public String documentnumber;
	public String ordernumber;
	public String partnumber;
	public BigDecimal setuptimeandunit;
	public BigDecimal yield;
	public BigDecimal targetoftimeandunit;
	public BigDecimal totaltarget;
	public BigDecimal rateoflaborutilisation;
	public Date bookingdate;
	public String stagenumber;
	public String toanalyze;
	/**
	 * The ints rootgenesistype, genesisparenttype and parenttype sit beside the String ids
	 * oidrootgenesis, oidgenesisparent and oidparent, and each pair is read together.
	 */
	public int rootgenesistype;
	public BigDecimal buffer4;
	public BigDecimal buffer5;
	public int category;
	public Date effectivefrom;
	public Date effectiveuntil;
	public BigDecimal factor1;
	public BigDecimal factor2;
	public int genesisparenttype;
	public String oidcostcenter;
	public String oidcostunit;
	public String oidemployee;
	public String oidgenesisparent;
	public String oidparent;
	public String oidrootgenesis;
	public String oidvaluetype;
	public int parenttype;
	public BigDecimal percentage;
	public BigDecimal performfactor;
	public int rankingnumber;
	public BigDecimal results;
	public Date validfrom;
	public Date validuntil;
	public int valuetypenumber;
}
