/*
 * Immutable holder of one account and its two balances. Jackson creates it through the annotated
 * constructor from accountInfo, startBalance and yearBalance, building AccountInfo and
 * AccountBalance the same way. Nothing is checked, and each value is stored as given.
 */
package com.dravodor.accounting.domain.eaudit.export.common.context;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/** One exported account: its code and description, the opening balance and the balance of the year. */
public class AccountExportContext {

	private final AccountInfo mAccountInfo;
	private final AccountBalance mStartBalance;
	private final AccountBalance mYearBalance;

	@JsonCreator
	public AccountExportContext(@JsonProperty("accountInfo") AccountInfo accountInfo, @JsonProperty("startBalance") AccountBalance startBalance, @JsonProperty("yearBalance") AccountBalance yearBalance) {
		mAccountInfo = accountInfo;
		mStartBalance = startBalance;
		mYearBalance = yearBalance;
	}

	public AccountInfo getAccountInfo() {
		return mAccountInfo;
	}

	public AccountBalance getStartBalance() {
		return mStartBalance;
	}

	public AccountBalance getYearBalance() {
		return mYearBalance;
	}
}
