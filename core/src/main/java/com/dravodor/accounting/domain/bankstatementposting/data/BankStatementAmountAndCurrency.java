/*
 * Mutable pair of an amount and its currency text, both null until set; nothing checks the
 * currency or the amount's scale.
 */
package com.dravodor.accounting.domain.bankstatementposting.data;

import java.math.BigDecimal;

public class BankStatementAmountAndCurrency {

	private String mCurrency;

	private BigDecimal mAmount;

	public void setAmount(BigDecimal amount) {
		mAmount = amount;
	}

	public void setCurrency(String currency) {
		mCurrency = currency;
	}

	public String getCurrency() {
		return mCurrency;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}
}
