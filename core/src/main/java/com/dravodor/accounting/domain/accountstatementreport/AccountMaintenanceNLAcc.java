package com.dravodor.accounting.domain.accountstatementreport;

import java.math.BigDecimal;

public class AccountMaintenanceNLAcc extends AccountMaintenanceAcc {

	private String mPrintNumber;

	private Object mNLItem;

	private BigDecimal mOCNetBalance;

	private BigDecimal mOCAmountBegin;

	private BigDecimal mOCAmountDebit;

	private BigDecimal mOCAmountCredit;

	private BigDecimal mOCAmountTotal;

	public String getPrintNumber() {
		return mPrintNumber;
	}

	public void setPrintNumber(String value) {
		mPrintNumber = value;
	}

	public void setNLItem(Object value) {
		mNLItem = value;
	}

	public void setOCNetBalance(BigDecimal value) {
		mOCNetBalance = value;
	}

	public void setOCAmountBegin(BigDecimal value) {
		mOCAmountBegin = value;
	}

	public void setOCAmountDebit(BigDecimal value) {
		mOCAmountDebit = value;
	}

	public void setOCAmountCredit(BigDecimal value) {
		mOCAmountCredit = value;
	}

	public void setOCAmountTotal(BigDecimal value) {
		mOCAmountTotal = value;
	}
}
