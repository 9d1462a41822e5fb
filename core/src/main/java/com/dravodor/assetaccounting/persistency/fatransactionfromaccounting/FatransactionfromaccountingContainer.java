/*
 * Holds one transaction row that comes from accounting: amount, foreign amount and quantity beside
 * their remaining counterparts, plus status and type as int.
 */
package com.dravodor.assetaccounting.persistency.fatransactionfromaccounting;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;
import java.math.BigDecimal;

/** Row of FATRANSACTIONFROMACCOUNTING_T: one FATransactionFromAccounting. */
public class FatransactionfromaccountingContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public BigDecimal amount;
	public String analysiscodes;
	public String oidassetaccount;
	public String oidfinancialyear;
	public BigDecimal foreignamount;
	public String oidforeigncurrency;
	public String oidnltransaction;
	public String postingtext;
	public BigDecimal quantity;
	public String referencenumber;
	public BigDecimal remainingamount;
	public BigDecimal remainingforeignamount;
	public String remainingquantity;
	public Date transactiondate;
	/**
	 * transactionstatus and transactiontype are primitive ints, so an unset row reads 0 in both.
	 */
	public int transactionstatus;
	public int transactiontype;
}
