/*
 * Plain data holder with public fields and no methods of its own; any loading or saving happens
 * through code that works on the PersistencyContainer base.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of PAANALYSISOVERDUE_T: the overdue invoices of an account in a period. */
public class PaanalysisoverdueContainer extends PersistencyContainer {

	public String oidcompany;
	public String oidpaassociation;
	public String oidpersonalacc;
	public String oidfinancialyear;
	public String oidfinancialperiod;
	/**
	 * recordtype is a short and iscustomer a String rather than an enum or boolean, so no allowed
	 * values are checked here.
	 */
	public short recordtype;
	public String iscustomer;
	public Date paymentdate;
	public BigDecimal numberofpayments;
	public BigDecimal sumpaymentsbc;
	public BigDecimal numberofdays1;
	public BigDecimal numberofdays2;
	public BigDecimal numberofdays3;
	public BigDecimal sumweightedpayments1;
	public BigDecimal sumweightedpayments2;
}
