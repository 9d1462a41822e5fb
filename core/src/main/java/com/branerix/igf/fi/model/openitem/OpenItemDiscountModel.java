package com.branerix.igf.fi.model.openitem;

import java.math.BigDecimal;
import java.util.Date;

public class OpenItemDiscountModel {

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

	public void setDueDays(int arg0) {
		mDueDays = arg0;
	}

	public void setDueDate(java.time.LocalDate arg0) {
		mDueDate = arg0;
	}

	public void setAmount(BigDecimal arg0) {
		mAmount = arg0;
	}

	public void setPercent(BigDecimal arg0) {
		mPercent = arg0;
	}
}
