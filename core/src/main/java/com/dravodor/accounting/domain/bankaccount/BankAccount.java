package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.accounting.domain.sequenceno.ISequenceNo;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;

public class BankAccount implements IBankAccount {

	public void removeEntry(NominalLedgerEntry arg0) {
		throw new UnsupportedOperationException("BankAccount.removeEntry");
	}

	public void addEntry(NominalLedgerEntry arg0) {
		throw new UnsupportedOperationException("BankAccount.addEntry");
	}

	public IBankData getBankData() {
		throw new UnsupportedOperationException("BankAccount.getBankData");
	}

	public String getObjectid() {
		throw new UnsupportedOperationException("BankAccount.getObjectid");
	}

	public String getReferenceReceiverBACS() {
		throw new UnsupportedOperationException("BankAccount.getReferenceReceiverBACS");
	}

	public Object getNote() {
		throw new UnsupportedOperationException("BankAccount.getNote");
	}

	public String getSepaServiceID() {
		throw new UnsupportedOperationException("BankAccount.getSepaServiceID");
	}

	public String getDeviatingOwner() {
		throw new UnsupportedOperationException("BankAccount.getDeviatingOwner");
	}

	public Cession getCession() {
		throw new UnsupportedOperationException("BankAccount.getCession");
	}

	public String getCode() {
		throw new UnsupportedOperationException("BankAccount.getCode");
	}

	public static String getPcCode() {
		throw new UnsupportedOperationException("BankAccount.getPcCode");
	}

	public static String getBankSortingCode() {
		throw new UnsupportedOperationException("BankAccount.getBankSortingCode");
	}

	public static String getBankName() {
		throw new UnsupportedOperationException("BankAccount.getBankName");
	}

	public static ICountry getCountry() {
		throw new UnsupportedOperationException("BankAccount.getCountry");
	}

	public boolean isForeignBankAccount() {
		throw new UnsupportedOperationException("BankAccount.isForeignBankAccount");
	}

	public ICurrency getCurrency() {
		throw new UnsupportedOperationException("BankAccount.getCurrency");
	}

	public boolean getGenerateSepa() {
		throw new UnsupportedOperationException("BankAccount.getGenerateSepa");
	}

	public NLAccountCompanySetting getNominalAccount() {
		throw new UnsupportedOperationException("BankAccount.getNominalAccount");
	}

	public String getBankAccountNumber() {
		throw new UnsupportedOperationException("BankAccount.getBankAccountNumber");
	}

	public String getSwift() {
		throw new UnsupportedOperationException("BankAccount.getSwift");
	}

	public String getOtherReference() {
		throw new UnsupportedOperationException("BankAccount.getOtherReference");
	}

	public static ISequenceNo getSequenceNoDirectDebitFile() {
		throw new UnsupportedOperationException("BankAccount.getSequenceNoDirectDebitFile");
	}
}
