/*
 * Column values of one personal-account print record: the same columns as the nominal-ledger row,
 * but with oidpersaccount and without the oc amounts.
 */
package com.dravodor.accounting.domain.accountstatementreport;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of ACCMAINTPERSACC_T. */
public class AccmaintpersaccContainer extends PersistencyContainer {

	public BigDecimal baseamounttotal;
	public BigDecimal seccur1amounttotal;
	public BigDecimal seccur2amounttotal;
	public BigDecimal seccur3amounttotal;
	public BigDecimal seccur4amounttotal;
	public Date printeduntildate;
	public Date printedfromdate;
	/**
	 * Print number held as an int here, while AccountMaintenanceAcc hands it out as text.
	 */
	public int printnumber;
	public String hastransactions;
	public String oidfinyear;
	public BigDecimal seccur4amountcredit;
	public BigDecimal seccur4amountdebit;
	public BigDecimal seccur3amountcredit;
	public BigDecimal seccur3amountdebit;
	public BigDecimal seccur2amountcredit;
	public BigDecimal seccur2amountdebit;
	public BigDecimal seccur1amountcredit;
	public BigDecimal seccur1amountdebit;
	public BigDecimal baseamountcredit;
	public BigDecimal baseamountdebit;
	public BigDecimal baseamountbegin;
	public BigDecimal seccur4amountbegin;
	public BigDecimal seccur3amountbegin;
	public BigDecimal seccur2amountbegin;
	public BigDecimal seccur1amountbegin;
	public BigDecimal quantity;
	public String isprinted;
	public BigDecimal basenetbalance;
	/**
	 * Object id of the personal account that was printed.
	 */
	public String oidpersaccount;
}
