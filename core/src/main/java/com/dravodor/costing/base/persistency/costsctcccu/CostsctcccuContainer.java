/*
 * Public fields mirror one COSTSCTCCCU_T row. It starts with the key columns for company, cost
 * centre, cost unit, cost type, year, currency, plan variant and area. It then holds debit and
 * credit amounts and quantities, each with a start counterpart, and fix and variable splits of the
 * amounts.
 */
package com.dravodor.costing.base.persistency.costsctcccu;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;

/** Row of COSTSCTCCCU_T: balance of cost type / cost centre / cost unit per costing year, currency, area, plan variant. */
public class CostsctcccuContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String oidcostcentre;
	public String oidcostunit;
	public String oidcosttypebase;
	public String oidcostingyear;
	public String oidcurrency;
	public String oidplanvariant;
	public short costingarea;
	public int currencytype;
	/**
	 * Debit and credit are kept in separate columns; a balance is not stored as one signed number
	 * here.
	 */
	public BigDecimal amountdebit;
	public BigDecimal amountcredit;
	public BigDecimal quantitydebit;
	public BigDecimal quantitycredit;
	public BigDecimal startamountdebit;
	public BigDecimal startamountcredit;
	public BigDecimal startquantdebit;
	public BigDecimal startquantcredit;
	public BigDecimal amountdebitfix;
	public BigDecimal amountcreditfix;
	public BigDecimal startamoundebitfix;
	public BigDecimal startamoucreditfix;
	public BigDecimal amountdebitvar;
	public BigDecimal amountcreditvar;
	public BigDecimal startamoundebitvar;
	public BigDecimal startamoucreditvar;
	public BigDecimal costcentreprevid;
	public BigDecimal costunitprevid;
	public String planvariantprevid;
	/** the day the balance row is for */
	public java.util.Date balancedate;
}
