package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.framework.basictypes.AmountTypeEnum;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

public class NominalLedgerCurrencyAmount {

	public NominalLedgerCurrencyAmount(ICurrency iCurrency, BigDecimal bigDecimal, AmountTypeEnum amountTypeEnum) {
		throw new UnsupportedOperationException("NominalLedgerCurrencyAmount.<init>");
	}
}
