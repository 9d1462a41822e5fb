package com.dravodor.accounting.personalaccount;


public class optBankAddress {

	public BankAddressStruct bankAddress(BankAddressStruct arg0) {
		throw new UnsupportedOperationException("optBankAddress.bankAddress");
	}

	public boolean discriminator() {
		throw new UnsupportedOperationException("optBankAddress.discriminator");
	}

	public BankAddressStruct bankAddress() {
		throw new UnsupportedOperationException("optBankAddress.bankAddress");
	}
}
