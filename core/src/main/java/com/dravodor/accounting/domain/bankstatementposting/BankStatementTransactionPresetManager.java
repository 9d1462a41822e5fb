package com.dravodor.accounting.domain.bankstatementposting;


public class BankStatementTransactionPresetManager {

	public BankStatementTransactionPresetManager(BankStatementEntry arg0) {
	}

	public BankStatementTransactionPresetData getDefaultPresetData() {
		throw new UnsupportedOperationException("BankStatementTransactionPresetManager.getDefaultPresetData");
	}
}
