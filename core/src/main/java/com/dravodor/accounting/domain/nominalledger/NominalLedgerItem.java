package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.serverbase.domain.language.Language;

public class NominalLedgerItem {
	private Object mAccountCategory;
	public String mCode;
	private String mShortName;
	private boolean mAffilliatedCompany;
	private boolean mIntercompany;


	public Object getAccountCategory() {
		return mAccountCategory;
	}

	public String getCode() {
		return mCode;
	}

	public String getCodeAndDescription(Language language, int iValue) {
		throw new UnsupportedOperationException("NominalLedgerItem.getCodeAndDescription");
	}

	public static NominalLedgerItem getNominalLedgerItemByCode(Object object, String string, boolean bValue) {
		throw new UnsupportedOperationException("NominalLedgerItem.getNominalLedgerItemByCode");
	}

	public String getShortName() {
		return mShortName;
	}

	public boolean isAffilliatedCompany() {
		return mAffilliatedCompany;
	}

	public boolean isIntercompany() {
		return mIntercompany;
	}
}
