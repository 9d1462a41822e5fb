package com.dravodor.costing.base.domain.actcostingdata.kstkoabalance;

import java.math.BigDecimal;

/** One row of a grouped select over ANALYSECTCCCUBAL_V (filled by SelectGenerator by field name). */
public class CountBalanceKst {

	/**
	 * A primitive int, so a count that is not filled reads as 0 rather than null.
	 */
	public int mCounter;
	public String mOidCountedObject;

	public int getCounter() {
		return mCounter;
	}

	public String getOidCountedObject() {
		return mOidCountedObject;
	}

}
