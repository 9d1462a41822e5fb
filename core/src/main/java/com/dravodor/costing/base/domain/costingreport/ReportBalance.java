package com.dravodor.costing.base.domain.costingreport;

import java.math.BigDecimal;

/** Sums of a costing report line: balance (debit − credit), its fix and variable part, quantity, per cost type. */
public class ReportBalance {

	/**
	 * A plain holder. Nothing checks that balanceFix plus balanceVar equals balance, and any field
	 * may stay null.
	 */
	public String oidCostType;
	public BigDecimal balance;
	public BigDecimal balanceFix;
	public BigDecimal balanceVar;
	public BigDecimal quantity;

	public String getOidCostType() {
		return oidCostType;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public BigDecimal getBalanceFix() {
		return balanceFix;
	}

	public BigDecimal getBalanceVar() {
		return balanceVar;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}
}
