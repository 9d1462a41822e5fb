package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of NLACCALLOCAMOUNT_T: the part of an allocation on one open item of a nominal ledger account. */
public class NlaccallocamountContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidallocation;
	public String oidnlaccountopenitem;
	/**
	 * "T" or "F" as written by the persistency manager; only "T" reads as credit.
	 */
	public String iscredit;
	public BigDecimal amount;
	public BigDecimal baseamount;
	/**
	 * The rate factor only, never a ConversionRate.
	 */
	public BigDecimal conversionrate;
	public BigDecimal seccurr1conversionrate;
	public BigDecimal seccurr2conversionrate;
	public BigDecimal seccurr3conversionrate;
	public BigDecimal seccurr4conversionrate;
}
