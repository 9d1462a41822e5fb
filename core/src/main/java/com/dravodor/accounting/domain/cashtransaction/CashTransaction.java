package com.dravodor.accounting.domain.cashtransaction;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.nominaltransactionbase.BankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;

public class CashTransaction extends NominalTransactionBase {
	private BankAccountEntry mBankAccountEntry;
	private Object mLedgerType;
	private PersonalAccountEntry[] mPersonalAccountEntries;
	private PersonalAccountEntry mPersonalAccountEntry;
	private boolean mSeveralAccounts;
	private int mChequeNumber;
	private Object mPersonalAccountEntryWithoutDestroy;


	public CashTransaction(Batch batch) {
		throw new UnsupportedOperationException("CashTransaction.<init>");
	}

	public void addPersonalAccountEntry(PersonalAccountEntry personalAccountEntry) {
		throw new UnsupportedOperationException("CashTransaction.addPersonalAccountEntry");
	}

	public BankAccountEntry getBankAccountEntry() {
		return mBankAccountEntry;
	}

	public Object getLedgerType() {
		return mLedgerType;
	}

	public PersonalAccountEntry[] getPersonalAccountEntries() {
		return mPersonalAccountEntries;
	}

	public PersonalAccountEntry getPersonalAccountEntry() {
		return mPersonalAccountEntry;
	}

	public boolean isSeveralAccounts() {
		return mSeveralAccounts;
	}

	public void reverse(CancelData cancelData) {
		throw new UnsupportedOperationException("CashTransaction.reverse");
	}

	public void setChequeNumber(int iValue) {
		mChequeNumber = iValue;
	}

	public void setLedgerType(Object object) {
		mLedgerType = object;
	}

	public void setPersonalAccountEntryWithoutDestroy(Object object) {
		mPersonalAccountEntryWithoutDestroy = object;
	}

	@Override
	public void setLoadedEntries(NominalLedgerEntry[] pEntriesToDelete) {
		throw new UnsupportedOperationException("CashTransaction.setLoadedEntries");
	}

	@Override
	public BankAccountEntry[] getBankAccountEntries() {
		throw new UnsupportedOperationException("CashTransaction.getBankAccountEntries");
	}

	@Override
	public JournalTransactionGroupEnum getJournalTransactionGroup() {
		throw new UnsupportedOperationException("CashTransaction.getJournalTransactionGroup");
	}

	@Override
	public boolean isPeriodClosed() {
		throw new UnsupportedOperationException("CashTransaction.isPeriodClosed");
	}

	@Override
	public BigDecimal makeBaseTotal() {
		throw new UnsupportedOperationException("CashTransaction.makeBaseTotal");
	}

	@Override
	public transaction checkFinishedTransaction() {
		throw new UnsupportedOperationException("CashTransaction.checkFinishedTransaction");
	}
}
