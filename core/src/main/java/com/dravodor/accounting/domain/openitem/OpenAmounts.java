package com.dravodor.accounting.domain.openitem;

import java.math.BigDecimal;

public class OpenAmounts {
	private BigDecimal mOpenBaseAmount;


	public BigDecimal getOpenBaseAmount() {
		return mOpenBaseAmount;
	}
}
