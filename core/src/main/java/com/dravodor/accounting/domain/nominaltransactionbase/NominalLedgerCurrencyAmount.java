package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.framework.basictypes.AmountTypeEnum;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

/** The amount of an entry in one of its currencies (entered, base or a secondary currency). */
public class NominalLedgerCurrencyAmount {
	private final ICurrency mCurrency;
	private final BigDecimal mAmount;
	private final AmountTypeEnum mAmountType;

	/**
	 * Values are stored as given, without null checks; BigDecimal is immutable, so the amount
	 * cannot change afterwards.
	 */
	public NominalLedgerCurrencyAmount(ICurrency currency, BigDecimal amount, AmountTypeEnum amountType) {
		mCurrency = currency;
		mAmount = amount;
		mAmountType = amountType;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public AmountTypeEnum getAmountType() {
		return mAmountType;
	}
}
