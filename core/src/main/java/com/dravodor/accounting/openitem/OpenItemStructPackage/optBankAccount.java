package com.dravodor.accounting.openitem.OpenItemStructPackage;

public class optBankAccount {

	public Object bankAccount(Object object) {
		throw new UnsupportedOperationException("optBankAccount.bankAccount");
	}

	public Object bankAccount() {
		throw new UnsupportedOperationException("optBankAccount.bankAccount");
	}

	public boolean discriminator() {
		throw new UnsupportedOperationException("optBankAccount.discriminator");
	}
}
