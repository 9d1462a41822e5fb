package com.dravodor.accounting.persistency.acttaxation;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of ACTTAXATION_T: the part of a tax entry that became due by a payment (taxation on payment):
 * the tax entry, the allocation that paid it, the date it counts for, and the tax and net amounts
 * in base currency.
 */
public class ActtaxationContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;
	/**
	 * The oid fields are object ids held as Strings; nothing here checks that the rows they name
	 * exist.
	 */
	public String oidtaxentry;
	public String oidopenitemalloc;
	public String oidallocamount;
	public Date taxreportdate;
	public BigDecimal taxamount;
	public BigDecimal netamount;
	public String oidritenutareport;
}
