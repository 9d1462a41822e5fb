package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import java.math.BigDecimal;

/** One row of a grouped select over ANALYSECTCCCUBAL_V (filled by SelectGenerator by field name). */
public class SumBalanceCostType {

	/**
	 * Only the balance is kept, with no key field.
	 */
	public BigDecimal mBalance;

	public BigDecimal getBalance() {
		return mBalance;
	}

}
