/*
 * Public, mutable fields for one row, read and written through IPaysessbankaccDao; the limit, the
 * totals and the current balance are BigDecimal.
 */
package com.dravodor.common.persistency.payment;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;

/** Row of PAYSESSBANKACC_T: a bank account used by a payment run. */
public class PaysessbankaccContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidsession;
	public String oidbankaccount;
	public String useopenitemstatus;
	public String bankaccountmodeofpayment;
	public String oidcurrencyofopenitems;
	public BigDecimal maxtotalofpayments;
	public BigDecimal totalofpayments;
	public BigDecimal currentbankbalance;
	public BigDecimal totalofnonpostedpaymentruns;
	public String issplitpayment;
	/**
	 * An int, so it reads 0 in a new container until it is set.
	 */
	public int sortno;
}
