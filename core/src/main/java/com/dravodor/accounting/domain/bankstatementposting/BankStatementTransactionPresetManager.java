package com.dravodor.accounting.domain.bankstatementposting;


public class BankStatementTransactionPresetManager {

	private BankStatementTransactionPresetData mDefaultPresetData;

	public BankStatementTransactionPresetManager(BankStatementEntry arg0) {
	}

	public BankStatementTransactionPresetData getDefaultPresetData() {
		return mDefaultPresetData;
	}

	public void setDefaultPresetData(BankStatementTransactionPresetData value) {
		mDefaultPresetData = value;
	}
}
