/*
 * Pairs an amount with its currency. Both are given at construction and can be replaced later;
 * there is no default constructor, and neither value is checked for null.
 */
package com.branerix.igf.ca.model.currency;

import java.math.BigDecimal;

import com.dravodor.interfaces.ICurrency;

/** An amount in a currency. */
public class CurrencyAmountModel {

	private BigDecimal mAmount;

	private ICurrency mCurrency;

	public CurrencyAmountModel(BigDecimal amount, ICurrency currency) {
		mAmount = amount;
		mCurrency = currency;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		mAmount = value;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}

	public void setCurrency(ICurrency value) {
		mCurrency = value;
	}
}
