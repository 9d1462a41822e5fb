/*
 * Holds one row of an open item; its public fields mirror the columns and are read and set
 * directly by NLAccountOpenItemPersistencyManager. The objectid, version, last user and timestamp
 * come from PersistencyContainer.
 */
package com.dravodor.accounting.domain.nlaccountopenitem;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of NLACCOUNTOPENITEM_T: an open item on a nominal ledger account kept by open items, made by one entry. */
public class NlaccountopenitemContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * A null value marks the carried-forward item that getCarriedForwardOpenItem looks for.
	 */
	public String oidnlentry;
	public String oidtransaction;
	public String oidcompany;
	public String oidaccount;
	public String oidfinancialyear;
	public String referencenumber;
	public String sequencenumber;
	public String processid;
	public Date documentdate;
	public Date transactiondate;
	public String oiddocumenttype;
	/**
	 * Holds 0 when the transaction has no document category.
	 */
	public int documentcategory;
	/**
	 * This field, inverserate and isallocated hold "T" or "F"; any other value reads back as
	 * false.
	 */
	public String isdebit;
	public String oidenteredcurrency;
	public BigDecimal conversionrate;
	public String inverserate;
	/**
	 * The original amounts are magnitudes taken from the entry. The open amounts start equal to
	 * them and are set to zero when the item is settled.
	 */
	public BigDecimal originalamount;
	public BigDecimal baseoriginalamount;
	public BigDecimal openamount;
	public BigDecimal baseopenamount;
	public BigDecimal seccurr1originalamount;
	public BigDecimal seccurr2originalamount;
	public BigDecimal seccurr3originalamount;
	public BigDecimal seccurr4originalamount;
	public BigDecimal seccurr1openamount;
	public BigDecimal seccurr2openamount;
	public BigDecimal seccurr3openamount;
	public BigDecimal seccurr4openamount;
	public BigDecimal seccurr1conversionrate;
	public BigDecimal seccurr2conversionrate;
	public BigDecimal seccurr3conversionrate;
	public BigDecimal seccurr4conversionrate;
	public String isallocated;
	public Date completeallocdate;
	public String oidcomplallocyear;
}
