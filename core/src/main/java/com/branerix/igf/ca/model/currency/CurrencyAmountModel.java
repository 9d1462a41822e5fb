package com.branerix.igf.ca.model.currency;

import java.math.BigDecimal;
import com.dravodor.interfaces.ICurrency;

public class CurrencyAmountModel {

	public CurrencyAmountModel(BigDecimal arg0, ICurrency arg1) {
	}

	public static BigDecimal getAmount() {
		throw new UnsupportedOperationException("CurrencyAmountModel.getAmount");
	}
}
