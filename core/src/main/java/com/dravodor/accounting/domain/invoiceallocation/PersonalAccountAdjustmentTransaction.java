package com.dravodor.accounting.domain.invoiceallocation;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;

public class PersonalAccountAdjustmentTransaction extends NominalTransactionBase {
	private boolean mIsConversionAdjustment;
	private PersonalAccountEntry mPersonalAccountEntry;
	private PersonalAccountAdjustmentTransaction mReverseTransaction;
	private String mAllocationNumber;
	private boolean mIsSupplierDiscountAdjustment;


	public PersonalAccountAdjustmentTransaction(PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction, CancellationContext cancellationContext) {
		throw new UnsupportedOperationException("PersonalAccountAdjustmentTransaction.<init>");
	}

	public boolean getIsConversionAdjustment() {
		return mIsConversionAdjustment;
	}

	public PersonalAccountEntry getPersonalAccountEntry() {
		return mPersonalAccountEntry;
	}

	public PersonalAccountAdjustmentTransaction getReverseTransaction() {
		return mReverseTransaction;
	}

	public void setAllocationNumber(String string) {
		mAllocationNumber = string;
	}

	public void setIsSupplierDiscountAdjustment(boolean bValue) {
		mIsSupplierDiscountAdjustment = bValue;
	}

	@Override
	public void setLoadedEntries(NominalLedgerEntry[] pEntriesToDelete) {
		throw new UnsupportedOperationException("PersonalAccountAdjustmentTransaction.setLoadedEntries");
	}

	@Override
	public BankAccountEntry[] getBankAccountEntries() {
		throw new UnsupportedOperationException("PersonalAccountAdjustmentTransaction.getBankAccountEntries");
	}

	@Override
	public JournalTransactionGroupEnum getJournalTransactionGroup() {
		throw new UnsupportedOperationException("PersonalAccountAdjustmentTransaction.getJournalTransactionGroup");
	}

	@Override
	public boolean isPeriodClosed() {
		throw new UnsupportedOperationException("PersonalAccountAdjustmentTransaction.isPeriodClosed");
	}

	@Override
	public BigDecimal makeBaseTotal() {
		throw new UnsupportedOperationException("PersonalAccountAdjustmentTransaction.makeBaseTotal");
	}

	@Override
	public transaction checkFinishedTransaction() {
		throw new UnsupportedOperationException("PersonalAccountAdjustmentTransaction.checkFinishedTransaction");
	}
}
