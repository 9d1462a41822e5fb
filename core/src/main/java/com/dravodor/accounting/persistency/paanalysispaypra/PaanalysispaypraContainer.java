/*
 * Holds one row as public fields with no behaviour. Compared with PaanalysispayexpContainer it
 * adds financial year and period references, day counts and weighted amounts, and drops the
 * expected dates and the blocked, dubious and reb amounts.
 */
package com.dravodor.accounting.persistency.paanalysispaypra;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of PAANALYSISPAYPRA_T. */
public class PaanalysispaypraContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String oidpaassociation;
	public String oidpersonalacc;
	public String oidfinancialyear;
	public String oidfinancialperiod;
	public String oidopenitem;
	public short recordtype;
	public String iscustomer;
	/**
	 * The three day counts are BigDecimal, not int, so they can hold fractions.
	 */
	public BigDecimal numberofdays1;
	public BigDecimal numberofdays2;
	public BigDecimal numberofdays3;
	public BigDecimal weightedpa1_bc;
	public BigDecimal weightedpa2_bc;
	public BigDecimal paymentamountbc;
	public BigDecimal paymentamountfc;
	public BigDecimal paymentamountsec1;
	public BigDecimal paymentamountsec2;
	public BigDecimal paymentamountsec3;
	public BigDecimal paymentamountsec4;
}
