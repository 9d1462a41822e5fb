package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.bankaccount.BankAccount;

public class BankAccountEntry extends NominalLedgerEntry implements IBankAccountEntry {
	private BankAccount mBankAccount;


	public BankAccount getBankAccount() {
		return mBankAccount;
	}

	@Override
	public boolean changedDescription() {
		throw new UnsupportedOperationException("BankAccountEntry.changedDescription");
	}
}
