package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import java.math.BigDecimal;

/** One row of a grouped select over ANALYSECTCCCUBAL_V (filled by SelectGenerator by field name). */
public class CostClosingUnitCentreTypeSumBalance {

	public BigDecimal mBalance;
	public BigDecimal mBalanceFix;
	public BigDecimal mBalanceVar;
	/**
	 * The only key is the cost unit the amounts come from; cost centre and cost type are not kept
	 * in the row.
	 */
	public String mOidCostUnitFrom;
	public BigDecimal mQuantity;

	public BigDecimal getBalance() {
		return mBalance;
	}

	public BigDecimal getBalanceFix() {
		return mBalanceFix;
	}

	public BigDecimal getBalanceVar() {
		return mBalanceVar;
	}

	public String getOidCostUnitFrom() {
		return mOidCostUnitFrom;
	}

	public BigDecimal getQuantity() {
		return mQuantity;
	}

}
