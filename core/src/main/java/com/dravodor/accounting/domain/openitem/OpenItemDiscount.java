package com.dravodor.accounting.domain.openitem;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A cash discount an open item grants: the percent, the last day it may be taken, and the discount
 * amount in entered and base currency (stored with the open item in OPENITEM_T).
 */
public class OpenItemDiscount implements IOpenItemDiscount {

	private final BigDecimal mPercent;
	private final Date mDueDate;
	private final BigDecimal mAmount;
	private final BigDecimal mBaseAmount;

	/**
	 * Any value may be null. OpenItemDiscountManager treats a null due date as not due and a null
	 * percent as zero.
	 */
	public OpenItemDiscount(BigDecimal percent, Date dueDate, BigDecimal amount, BigDecimal baseAmount) {
		mPercent = percent;
		mDueDate = dueDate;
		mAmount = amount;
		mBaseAmount = baseAmount;
	}

	@Override
	public BigDecimal getPercent() {
		return mPercent;
	}

	@Override
	public Date getDueDate() {
		return mDueDate;
	}

	@Override
	public BigDecimal getBaseAmount() {
		return mBaseAmount;
	}

	@Override
	public BigDecimal getAmount() {
		return mAmount;
	}
}
