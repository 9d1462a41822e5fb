package com.dravodor.personnel.domain.global.recipient;

import com.dravodor.personnel.domain.global.bank.Bank;

/** The bank account a recipient is paid to, with the reason for transfer printed on the payment. */
public class RecipientBankAccount {

	private final Bank mBank;
	private final String mIban;
	private final String mAccountNumber;
	private final String mReasonForTransfer;

	public RecipientBankAccount(Bank bank, String iban, String accountNumber, String reasonForTransfer) {
		mBank = bank;
		mIban = iban;
		mAccountNumber = accountNumber;
		mReasonForTransfer = reasonForTransfer;
	}

	public Bank getBank() {
		return mBank;
	}

	public String getIban() {
		return mIban;
	}

	public String getAccountNumber() {
		return mAccountNumber;
	}

	public String getReasonForTransfer() {
		return mReasonForTransfer;
	}
}
