/*
 * Holds one discount term of an open item: days, due date, percent and amount, each set on its
 * own.
 */
package com.branerix.igf.fi.model.openitem;

import java.math.BigDecimal;
import java.util.Date;

public class OpenItemDiscountModel {

	/**
	 * An int, so it reads 0 before setDueDays; nothing here derives the due date from the days or
	 * the amount from the percent.
	 */
	private int mDueDays;

	private BigDecimal mPercent;

	private java.time.LocalDate mDueDate;

	private BigDecimal mAmount;

	public BigDecimal getAmount() {
		return mAmount;
	}

	public java.time.LocalDate getDueDate() {
		return mDueDate;
	}

	public BigDecimal getPercent() {
		return mPercent;
	}

	public int getDueDays() {
		return mDueDays;
	}

	public void setDueDays(int dueDays) {
		mDueDays = dueDays;
	}

	public void setDueDate(java.time.LocalDate dueDate) {
		mDueDate = dueDate;
	}

	public void setAmount(BigDecimal amount) {
		mAmount = amount;
	}

	public void setPercent(BigDecimal percent) {
		mPercent = percent;
	}
}
