/*
 * Holds one posting row as public fields for IFasinglepostingDao, which can also delete or update
 * many such rows selected by a criterion.
 */
package com.dravodor.assetaccounting.persistency.fasingleposting;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;
import java.util.Date;

/** Row of FASINGLEPOSTING_T: one posting asset accounting hands to the nominal ledger. */
public class FasinglepostingContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String oiddeprarea;
	public Date transactiondate;
	public Date valuedate;
	public Date documentdate;
	/**
	 * The amount is a BigDecimal, so sums of it keep exact decimals, unlike double.
	 */
	public BigDecimal amount;
	public String oidaccount;
	public String oidcontraaccount;
	public String analysiscode;
	public String postingtext;
	public String oidfinancialyear;
	public String oidfatransaction;
	public String referencenumber;
	public String oidfixedasset;
	public String analysiscodes;
	/**
	 * Primitive int, so a new container reads 0 here until it is set.
	 */
	public int postingtype;
}
