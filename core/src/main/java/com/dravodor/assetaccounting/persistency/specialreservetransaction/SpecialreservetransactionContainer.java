/*
 * Records one movement of a special reserve: the reserve key, the processing and document dates, a
 * BigDecimal amount, and iscanceled kept as a String.
 */
package com.dravodor.assetaccounting.persistency.specialreservetransaction;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of SPECIALRESERVETRANSACTION_T: one SpecialReserveTransaction. */
public class SpecialreservetransactionContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidspecialreserve;
	public Date processingdate;
	public Date documentdate;
	public java.math.BigDecimal amount;
	public String iscanceled;
}
