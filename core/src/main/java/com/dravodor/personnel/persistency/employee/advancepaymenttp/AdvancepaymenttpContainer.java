package com.dravodor.personnel.persistency.employee.advancepaymenttp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of ADVANCEPAYMENTTP_T: one AdvancePaymentTP.
 */
public class AdvancepaymenttpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Object ID of the ADVANCEPAYMENT_T row; oidemployee is held here too, not only on that row.
	 */
	public String oidadvancepayment;
	public BigDecimal factor1;
	public BigDecimal factor2;
	public BigDecimal percentage;
	public BigDecimal performancefactor;
	public BigDecimal result;
	public String oidemployee;
	/**
	 * Two separate ranges, effectivefrom/effectiveuntil and validfrom/validuntil, each a nullable
	 * Date.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	/** "T": the advance was paid out (an unpaid one stops journalizing its month) */
	public String paid;
}
