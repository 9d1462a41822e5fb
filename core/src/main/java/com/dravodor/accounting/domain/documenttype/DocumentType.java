package com.dravodor.accounting.domain.documenttype;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

public class DocumentType {
	private AccountingCompany mAccountingCompany;
	private String mCode;
	private boolean mIsBlocked;


	public AccountingCompany getAccountingCompany() {
		return mAccountingCompany;
	}

	public String getCode() {
		return mCode;
	}

	public boolean getIsBlocked() {
		return mIsBlocked;
	}
}
