/*
 * Tax line of a transaction: a NominalLedgerEntry that also records whether the tax is input tax,
 * whether it is a corresponding entry, its entered base net amount, a tax register, and the open
 * items paying its tax by split payment. A cancelling copy takes over the input-tax and
 * corresponding flags from the entry it cancels. When an allocation is removed, removeActTaxation
 * hands the entry to ActTaxationManager, and removeSplitPayment drops the open items tied to that
 * allocation from the split payment list.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import java.math.BigDecimal;

public class NominalTaxEntry extends NominalLedgerEntry implements INominalTaxEntry {

	public NominalTaxEntry(NominalTransactionBase transaction) {
		super(transaction);
	}

	public NominalTaxEntry(NominalTaxEntry entryToCancel, NominalTransactionBase transaction, CancellationContext context) throws BusinessDomainException {
		super(entryToCancel, transaction, context);
		// The super constructor copies the shared entry values. The two tax-specific flags are
		// copied here, and the other fields start at their defaults.
		mIsInputTax = entryToCancel.getIsInputTax();
		mCorrespondingEntry = entryToCancel.isCorrespondingEntry();
	}

	/** An entry filled at once from its row by the persistency manager. */
	protected NominalTaxEntry(boolean readOnly, NominalTransactionBase transaction, int transactionPersistencyType) {
		super(readOnly, transaction, transactionPersistencyType);
	}

	/** A stored entry, loaded on first access. */
	protected NominalTaxEntry(String objectid, int transactionPersistencyType) {
		super(objectid, transactionPersistencyType);
	}

	@Override
	public boolean isNominalTaxEntry() {
		return true;
	}

	/** the open items paying the tax of the entry by split payment (PL), if any */
	private java.util.List<com.dravodor.accounting.domain.openitem.OpenItem> mSplitPayments = new java.util.ArrayList<>();
	private boolean mChamberContributionCreated;
	private boolean mCorrespondingEntry;
	private boolean mIsInputTax;
	private boolean mECSalesListCreated;
	private boolean mIncludedInChamberContribution;
	private boolean mIncludedInECSalesList;
	private boolean mIncludedInVatReturn;
	private boolean mVatReturnClosed;
	private boolean mVatReturnCreated;
	private BigDecimal mEnteredBaseNetAmount;
	private SequenceNo mTaxRegister;




	/**
	 * Returns the live list, so a caller's changes to it change the entry.
	 */
	public java.util.List<com.dravodor.accounting.domain.openitem.OpenItem> getSplitPayments() {
		return mSplitPayments;
	}

	public void setSplitPayments(java.util.List<com.dravodor.accounting.domain.openitem.OpenItem> splitPayments) {
		mSplitPayments = splitPayments;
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

	/** the tax of this entry the allocation had made due is no longer due */
	public void removeActTaxation(OpenItemAllocation openItemAllocation) {
		ActTaxationManager.remove(this, openItemAllocation);
	}

	/** the split payments of the tax made by the allocation no longer pay it */
	public void removeSplitPayment(OpenItemAllocation openItemAllocation) {
		// An open item is removed when any of its allocation amounts points to the same allocation
		// object, or to one with the same non-null object id. An allocation whose object id is
		// null therefore only matches by identity, while a separately loaded copy of a stored
		// allocation matches by id.
		mSplitPayments.removeIf(item -> java.util.Arrays.stream(item.getAllocationAmounts())
				.anyMatch(a -> a.getOpenItemAllocation() == openItemAllocation
						|| (a.getOpenItemAllocation() != null && a.getOpenItemAllocation().getObjectid() != null
								&& a.getOpenItemAllocation().getObjectid().equals(openItemAllocation.getObjectid()))));
	}

	public void setCorrespondingEntry(boolean object) {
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
		// The getter calls requireLoaded but setIsInputTax does not, so only reads go through that
		// check first.
		requireLoaded();
		return mIsInputTax;
	}

	public void setIsInputTax(boolean isInputTax) {
		mIsInputTax = isInputTax;
	}

	public BigDecimal getEnteredBaseNetAmount() {
		requireLoaded();
		return mEnteredBaseNetAmount;
	}

}
