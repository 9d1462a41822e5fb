/*
 * Sum row keyed by cost centre and cost type, carrying the balance, its fixed and variable parts
 * and the quantity; the getters return the fields unchanged with no null handling, so an unfilled
 * sum comes back as null.
 */
package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import java.math.BigDecimal;

/** One row of a grouped select over ANALYSECTCCCUBAL_V (filled by SelectGenerator by field name). */
public class CostCentreCostTypeSumBalance {

	public BigDecimal mBalance;
	public BigDecimal mBalanceFix;
	public BigDecimal mBalanceVar;
	public String mOidCostCentre;
	public String mOidCostType;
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

	public String getOidCostCentre() {
		return mOidCostCentre;
	}

	public String getOidCostType() {
		return mOidCostType;
	}

	public BigDecimal getQuantity() {
		return mQuantity;
	}

}
