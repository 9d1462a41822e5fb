package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import java.math.BigDecimal;

public class NominalTaxEntry extends NominalLedgerEntry implements INominalTaxEntry {
	private Object mSplitPayments;
	private boolean mChamberContributionCreated;
	private boolean mCorrespondingEntry;
	private boolean mECSalesListCreated;
	private boolean mIncludedInChamberContribution;
	private boolean mIncludedInECSalesList;
	private boolean mIncludedInVatReturn;
	private boolean mVatReturnClosed;
	private boolean mVatReturnCreated;
	private BigDecimal mEnteredBaseNetAmount;
	private SequenceNo mTaxRegister;


	public NominalTaxEntry(NominalTaxEntry nominalTaxEntry, NominalTransactionBase nominalTransactionBase, CancellationContext cancellationContext) {
		throw new UnsupportedOperationException("NominalTaxEntry.<init>");
	}

	public NominalTaxEntry(InvoiceTransaction invoiceTransaction) {
		throw new UnsupportedOperationException("NominalTaxEntry.<init>");
	}

	public Object getSplitPayments() {
		return mSplitPayments;
	}

	public boolean isChamberContributionCreated() {
		return mChamberContributionCreated;
	}

	public boolean isCorrespondingEntry() {
		return mCorrespondingEntry;
	}

	public boolean isECSalesListCreated() {
		return mECSalesListCreated;
	}

	public boolean isIncludedInChamberContribution() {
		return mIncludedInChamberContribution;
	}

	public boolean isIncludedInECSalesList() {
		return mIncludedInECSalesList;
	}

	public boolean isIncludedInVatReturn() {
		return mIncludedInVatReturn;
	}

	public boolean isVatReturnClosed() {
		return mVatReturnClosed;
	}

	public boolean isVatReturnCreated() {
		return mVatReturnCreated;
	}

	public void removeActTaxation(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("NominalTaxEntry.removeActTaxation");
	}

	public void removeSplitPayment(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("NominalTaxEntry.removeSplitPayment");
	}

	public void setCorrespondingEntry(Object object) {
		mCorrespondingEntry = object;
	}

	public void setEnteredBaseNetAmount(BigDecimal bigDecimal) {
		mEnteredBaseNetAmount = bigDecimal;
	}

	public void setTaxRegister(SequenceNo sequenceNo) {
		mTaxRegister = sequenceNo;
	}

	@Override
	public boolean getIsInputTax() {
		throw new UnsupportedOperationException("NominalTaxEntry.getIsInputTax");
	}

	@Override
	public boolean changedDescription() {
		throw new UnsupportedOperationException("NominalTaxEntry.changedDescription");
	}
}
