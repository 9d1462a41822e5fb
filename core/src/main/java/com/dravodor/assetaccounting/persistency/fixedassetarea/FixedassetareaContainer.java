/*
 * Holds, as public fields, the values of one asset in one depreciation area for
 * IFixedassetareaDao. These are the keys of the asset, area, account group and methods, the period
 * lengths, the dates of depreciation steps, and value amounts as BigDecimal.
 * FixedassetareateContainer extends it with a history date.
 */
package com.dravodor.assetaccounting.persistency.fixedassetarea;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;
import java.util.Date;

/** Row of FIXEDASSETAREA_T: the values of one asset in one depreciation area. */
public class FixedassetareaContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidfixedasset;
	public String oiddeprearea;
	public String oidaccountgroup;
	public int depreciationstart;
	/**
	 * Periods are short, so they range up to 32767; an int value from elsewhere needs a cast
	 * before it can be stored here.
	 */
	public short periodinyears;
	public short periodinmonth;
	public String oiddepreciationmethod;
	public BigDecimal depreciationpercent;
	public BigDecimal shiftfactor;
	public BigDecimal perfinunits;
	public BigDecimal residualunits;
	public String oidspecdepreciationmethod;
	public BigDecimal specdepreciationpercent;
	public String depbelowzero;
	public BigDecimal depresvalue;
	public String oidreplacementindex;
	public String oidimputedinterestmethod;
	public BigDecimal imputedinterestpercent;
	public Date deprstartdate;
	public Date lastdeprdate;
	public Date lastinterestcalcdate;
	public Date specdeprstartdate;
	public Date retirementdate;
	public Date processingdate;
	public short resperiodinyears;
	public short resperiodinmonth;
	public int status;
	public String isfulldisposed;
	public BigDecimal replacementvalue;
	public BigDecimal historicalacquisitionvalue;
	/**
	 * Amounts are BigDecimal for exact decimals; compare them with compareTo, since equals also
	 * weighs scale, so 5.0 and 5.00 differ.
	 */
	public BigDecimal acquisitionvalue;
	public BigDecimal netbookvalue;
	public BigDecimal accumdeprvalue;
	public BigDecimal taxacquisitionvaluepl;
	public Date interruptdeprfromdate;
	public Date interruptdeprtodate;
	public Date validfromdate;
	public Date validtodate;
	public String oidcompany;
	public int lifeindays;
	public int reslifeindays;
	public BigDecimal fixdepramount;
}
