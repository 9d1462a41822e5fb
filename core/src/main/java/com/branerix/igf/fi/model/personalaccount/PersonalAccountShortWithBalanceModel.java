/*
 * Adds a balance, the currency it is expressed in, a member-numbers string and its own sub-account
 * flag to the short account view. PersonalAccountModel builds on this class.
 */
package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Optional;
import java.math.BigDecimal;

public class PersonalAccountShortWithBalanceModel extends PersonalAccountShortModel {

	private boolean mSubAccount;

	private String mMemberNumbers;

	private com.branerix.igf.ca.model.currency.CurrencyModel mCurrencyOfBalance;

	/**
	 * The balance and its currency are set separately, so a balance may be present while
	 * mCurrencyOfBalance is still null.
	 */
	private BigDecimal mBalance;

	public BigDecimal getBalance() {
		return mBalance;
	}

	public void setBalance(BigDecimal balance) {
		mBalance = balance;
	}

	public void setCurrencyOfBalance(com.branerix.igf.ca.model.currency.CurrencyModel currencyOfBalance) {
		mCurrencyOfBalance = currencyOfBalance;
	}

	public void setMemberNumbers(String memberNumbers) {
		mMemberNumbers = memberNumbers;
	}

	public com.branerix.igf.ca.model.currency.CurrencyModel getCurrencyOfBalance() {
		return mCurrencyOfBalance;
	}

	public boolean isSubAccount() {
		return mSubAccount;
	}

	/**
	 * Overrides the parent setter, so the value lands in this class's field and isSubAccount reads
	 * it back. The parent's private field stays untouched.
	 */
	public void setSubAccount(boolean value) {
		mSubAccount = value;
	}

	public String getMemberNumbers() {
		return mMemberNumbers;
	}
}
