package com.dravodor.accounting.domain.payment;

import java.math.BigDecimal;

/** The parts of a split payment of an open item in foreign currency. */
public class SplitPaymentForeignCurrencyAmounts {

	/** net part in the open item's currency, paid from the paying bank account */
	private final BigDecimal mNetAmount;
	/** discount on the net part, in the open item's currency */
	private final BigDecimal mNetDiscountAmount;
	/** discount on the VAT part, in base currency */
	private final BigDecimal mBaseVatDiscountAmount;
	/** VAT part in base currency less its discount, paid from the VAT bank account */
	private final BigDecimal mAmountOfVatPayment;

	/**
	 * Values are stored as given, without null or sign checks. Net amounts are in the open item's
	 * currency and VAT amounts in base currency, so the two must not be added together.
	 */
	public SplitPaymentForeignCurrencyAmounts(BigDecimal netAmount, BigDecimal netDiscountAmount,
			BigDecimal baseVatDiscountAmount, BigDecimal amountOfVatPayment) {
		mNetAmount = netAmount;
		mNetDiscountAmount = netDiscountAmount;
		mBaseVatDiscountAmount = baseVatDiscountAmount;
		mAmountOfVatPayment = amountOfVatPayment;
	}

	public BigDecimal getNetAmount() {
		return mNetAmount;
	}

	public BigDecimal getNetDiscountAmount() {
		return mNetDiscountAmount;
	}

	public BigDecimal getBaseVatDiscountAmount() {
		return mBaseVatDiscountAmount;
	}

	public BigDecimal getAmountOfVatPayment() {
		return mAmountOfVatPayment;
	}
}
