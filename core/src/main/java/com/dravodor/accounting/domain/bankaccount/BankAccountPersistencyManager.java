package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;

public class BankAccountPersistencyManager {

	public static BankAccount getBankAccount(String arg0) {
		throw new UnsupportedOperationException("BankAccountPersistencyManager.getBankAccount");
	}

	public static BankAccount getBankAccountOrNull(String arg0) {
		throw new UnsupportedOperationException("BankAccountPersistencyManager.getBankAccountOrNull");
	}

	public boolean getIsNLAccountABankAccount(NLAccountCompanySetting arg0) {
		throw new UnsupportedOperationException("BankAccountPersistencyManager.getIsNLAccountABankAccount");
	}

	public BankAccount getBankAccountByControlAccount(NLAccountCompanySetting arg0) {
		throw new UnsupportedOperationException("BankAccountPersistencyManager.getBankAccountByControlAccount");
	}
}
