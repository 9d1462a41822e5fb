package com.dravodor.accounting.domain.bankstatementposting.data;

import java.math.BigDecimal;

public class BankStatementAmountAndCurrency {

	private String mCurrency;

	private BigDecimal mAmount;

	public void setAmount(BigDecimal arg0) {
		mAmount = arg0;
	}

	public void setCurrency(String arg0) {
		mCurrency = arg0;
	}

	public String getCurrency() {
		return mCurrency;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}
}
