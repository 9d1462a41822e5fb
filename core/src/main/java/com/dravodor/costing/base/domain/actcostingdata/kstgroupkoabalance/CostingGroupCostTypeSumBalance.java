package com.dravodor.costing.base.domain.actcostingdata.kstgroupkoabalance;

import java.math.BigDecimal;

/** One row of a grouped select over ANALYSECTCCCUBAL_V (filled by SelectGenerator by field name). */
public class CostingGroupCostTypeSumBalance {

	/**
	 * Fields are filled by name; a renamed field is never filled and its getter returns null.
	 */
	public BigDecimal mBalance;
	public String mOidCostType;
	public String mOidCostingGroup;

	public BigDecimal getBalance() {
		return mBalance;
	}

	public String getOidCostType() {
		return mOidCostType;
	}

	public String getOidCostingGroup() {
		return mOidCostingGroup;
	}

}
