package com.dravodor.accounting.domain.eaudit.export.common.context;

/** One exported account: its code and description, the opening balance and the balance of the year. */
public class AccountExportContext {

	private final AccountInfo mAccountInfo;
	private final AccountBalance mStartBalance;
	private final AccountBalance mYearBalance;

	public AccountExportContext(AccountInfo accountInfo, AccountBalance startBalance, AccountBalance yearBalance) {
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
