/*
 * Pairs a percentage with an absolute amount as BigDecimal values, both null until set;
 * FinanceSetupModel holds one each for tax, currency and discount tolerance.
 */
package com.branerix.igf.fi.model.financesetup;

import java.math.BigDecimal;

public class ToleranceModel {

	private BigDecimal mPercentage;

	private BigDecimal mAmount;

	public BigDecimal getAmount() {
		return mAmount;
	}

	public BigDecimal getPercentage() {
		return mPercentage;
	}

	public void setAmount(BigDecimal amount) {
		mAmount = amount;
	}

	public void setPercentage(BigDecimal percentage) {
		mPercentage = percentage;
	}
}
