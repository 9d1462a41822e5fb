package com.dravodor.accounting.domain.eaudit.export.common.context;

/** Code and description of an exported account. */
public class AccountInfo {

	private final String mAccountCode;
	private final String mDescription;

	public AccountInfo(String accountCode, String description) {
		mAccountCode = accountCode;
		mDescription = description;
	}

	public String getAccountCode() {
		return mAccountCode;
	}

	public String getDescription() {
		return mDescription;
	}
}
