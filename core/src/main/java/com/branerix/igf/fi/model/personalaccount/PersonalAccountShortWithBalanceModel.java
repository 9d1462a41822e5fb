package com.branerix.igf.fi.model.personalaccount;

import java.math.BigDecimal;

public class PersonalAccountShortWithBalanceModel extends PersonalAccountShortModel {

	private String mMemberNumbers;

	private Object mCurrencyOfBalance;

	private BigDecimal mBalance;

	public BigDecimal getBalance() {
		return mBalance;
	}

	public void setBalance(BigDecimal arg0) {
		mBalance = arg0;
	}

	public void setCurrencyOfBalance(Object arg0) {
		mCurrencyOfBalance = arg0;
	}

	public void setMemberNumbers(String arg0) {
		mMemberNumbers = arg0;
	}

	public Object getCurrencyOfBalance() {
		return mCurrencyOfBalance;
	}

	public boolean isSubAccount() {
		throw new UnsupportedOperationException("PersonalAccountShortWithBalanceModel.isSubAccount");
	}

	public String getMemberNumbers() {
		return mMemberNumbers;
	}
}
