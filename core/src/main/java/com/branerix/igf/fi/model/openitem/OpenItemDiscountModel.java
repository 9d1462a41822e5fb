package com.branerix.igf.fi.model.openitem;

import java.math.BigDecimal;
import java.util.Date;

public class OpenItemDiscountModel {

	private Object mDueDays;

	private BigDecimal mPercent;

	private Date mDueDate;

	private BigDecimal mAmount;

	public BigDecimal getAmount() {
		return mAmount;
	}

	public Date getDueDate() {
		return mDueDate;
	}

	public BigDecimal getPercent() {
		return mPercent;
	}

	public Object getDueDays() {
		return mDueDays;
	}

	public void setDueDays(Object arg0) {
		mDueDays = arg0;
	}

	public void setDueDate(Date arg0) {
		mDueDate = arg0;
	}

	public void setAmount(BigDecimal arg0) {
		mAmount = arg0;
	}

	public void setPercent(BigDecimal arg0) {
		mPercent = arg0;
	}
}
