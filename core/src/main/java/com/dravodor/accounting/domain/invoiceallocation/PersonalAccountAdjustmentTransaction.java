/*
 * An adjustment transaction of type PERSONAL_ACCOUNT_ADJUSTMENT in the general journal group, with
 * the adjustment category as its document category. Its ledger entries live in one list. A stored
 * transaction reads that list once, on first access, through NominalLedgerEntry.getEntries, and
 * the entry views filter it by entry class. The allocation number and the conversion and
 * supplier-discount flags are set through setAdjustmentData or the setters. Cancelling creates a
 * reversing transaction that is held in mReverseTransactionOfThis until
 * deleteCancellationTransaction destroys it.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.nominaltransactionbase.JournalTransactionGroupEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.nominaltransactionbase.BaseDifferenceEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.BankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.accounting.domain.batch.Batch;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;

public class PersonalAccountAdjustmentTransaction extends NominalTransactionBase {

	/**
	 * A new transaction in the given batch, with the regular persistency type.
	 */
	public PersonalAccountAdjustmentTransaction(Batch batch) throws BusinessDomainException {
		super(batch, TRANSACTIONPERSISTENCYTYPE_REGULAR);
	}

	/**
	 * A stored transaction identified by its object id, also with the regular persistency type.
	 */
	public PersonalAccountAdjustmentTransaction(String objectid) {
		super(objectid, TRANSACTIONPERSISTENCYTYPE_REGULAR);
	}

	/** a transaction read from its row */
	public PersonalAccountAdjustmentTransaction(boolean readOnly, int transactionPersistencyType) {
		super(readOnly, transactionPersistencyType);
	}

	/** the stored data of the adjustment (set by the persistency manager) */
	public void setAdjustmentData(String allocationNumber, boolean isConversionAdjustment, boolean isSupplierDiscountAdjustment) {
		// Plain field writes with no requireLoaded, so this can be called while the object is
		// being filled from its row.
		mAllocationNumber = allocationNumber;
		mIsConversionAdjustment = isConversionAdjustment;
		mIsSupplierDiscountAdjustment = isSupplierDiscountAdjustment;
	}

	public String getAllocationNumber() {
		requireLoaded();
		return mAllocationNumber;
	}

	public boolean getIsSupplierDiscountAdjustment() {
		requireLoaded();
		return mIsSupplierDiscountAdjustment;
	}

	/**
	 * Builds the reversal of toCancel. createCancellationTransaction and RemainderOpenItem use it
	 * this way.
	 */
	public PersonalAccountAdjustmentTransaction(PersonalAccountAdjustmentTransaction toCancel, CancellationContext context) throws BusinessDomainException {
		super(toCancel, context);
	}

	private boolean mIsConversionAdjustment;
	private PersonalAccountEntry mPersonalAccountEntry;
	private PersonalAccountAdjustmentTransaction mReverseTransaction;
	private String mAllocationNumber;
	private boolean mIsSupplierDiscountAdjustment;



	public boolean getIsConversionAdjustment() {
		return mIsConversionAdjustment;
	}

	public PersonalAccountEntry getPersonalAccountEntry() {
		// The first PersonalAccountEntry found is cached. A null result is searched for again on
		// the next call, but a found entry stays cached even if the list changes later.
		if (mPersonalAccountEntry == null) {
			mPersonalAccountEntry = (PersonalAccountEntry) entries().stream().filter(e -> e instanceof PersonalAccountEntry).findFirst().orElse(null);
		}
		return mPersonalAccountEntry;
	}

	public PersonalAccountAdjustmentTransaction getReverseTransaction() {
		// Holds a value only after createCancellationTransaction has run and before
		// deleteCancellationTransaction clears it.
		return mReverseTransactionOfThis;
	}

	public void setAllocationNumber(String string) {
		mAllocationNumber = string;
	}

	public void setIsSupplierDiscountAdjustment(boolean bValue) {
		mIsSupplierDiscountAdjustment = bValue;
	}







	private final java.util.List<NominalLedgerEntry> mEntries = new java.util.ArrayList<>();

	/** the entries; those of a stored transaction are read on first use */
	private java.util.List<NominalLedgerEntry> entries() {
		requireLoaded();
		// A new transaction never loads, so it starts with an empty list. The flag stops a second
		// read once the entries have been loaded.
		if (!mLoadedEntries && !isNew()) {
			setLoadedEntries(com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry.getEntries(this));
		}
		return mEntries;
	}
	private PersonalAccountAdjustmentTransaction mReverseTransactionOfThis;

	public void addEntry(NominalLedgerEntry entry) {
		// Going through entries() makes a stored transaction load first, so a later load cannot
		// wipe out the entry added here.
		entries().add(entry);
	}

	@Override
	public void setLoadedEntries(NominalLedgerEntry[] entries) {
		// Replaces the list rather than appending to it, and marks it as loaded so entries() does
		// not read it again.
		mEntries.clear();
		mEntries.addAll(java.util.Arrays.asList(entries));
		mLoadedEntries = true;
	}

	@Override
	public NominalLedgerEntry[] getAllEnteredEntries() {
		requireLoaded();
		return entries().toArray(new NominalLedgerEntry[0]);
	}

	@Override
	public NominalLedgerEntry[] getSortedAllEnteredEntries() {
		NominalLedgerEntry[] entries = getAllEnteredEntries();
		// Boolean orders false before true, and reversing that puts debits first. Arrays.sort on
		// objects is stable, so credit A, debit B, credit C becomes B, A, C.
		java.util.Arrays.sort(entries, java.util.Comparator.comparing(NominalLedgerEntry::getIsDebit).reversed());
		return entries;
	}

	/** the entries on nominal ledger accounts (no tax, personal account, bank or base difference entries) */
	@Override
	public NominalLedgerEntry[] getNominalEntries() {
		// Everything that is not a tax, personal account, bank or base difference entry counts as
		// a nominal entry.
		return entries().stream().filter(e -> !(e instanceof NominalTaxEntry) && !(e instanceof PersonalAccountEntry)
				&& !(e instanceof BankAccountEntry) && !(e instanceof BaseDifferenceEntry)).toArray(NominalLedgerEntry[]::new);
	}

	@Override
	public NominalTaxEntry[] getTaxEntries() {
		return entries().stream().filter(e -> e instanceof NominalTaxEntry).toArray(NominalTaxEntry[]::new);
	}

	@Override
	public BankAccountEntry[] getBankAccountEntries() {
		return entries().stream().filter(e -> e instanceof BankAccountEntry).toArray(BankAccountEntry[]::new);
	}

	/** the base-currency total: the sum of the debit entries */
	@Override
	public java.math.BigDecimal makeBaseTotal() {
		java.math.BigDecimal total = java.math.BigDecimal.ZERO;
		for (NominalLedgerEntry entry : getAllEnteredEntries()) {
			// Credits and debits without a base amount are skipped. Debits of 100.00 and 20.50
			// give 120.50, whatever the credits are.
			if (entry.getIsDebit() && entry.getBaseAmount() != null) {
				total = total.add(entry.getBaseAmount());
			}
		}
		return total;
	}

	@Override
	protected void checkFinishedTransaction() throws BusinessDomainException {
		// Only these three date and rate checks are run before the transaction counts as finished.
		checkTransactionDate();
		checkDocumentDate();
		checkForeignCurrencyRate();
	}

	/** the entries of this kind of transaction carry no contra accounts */
	@Override
	protected void setContraAccounts() {
	}

	@Override
	public TransactionType getTransactionType() {
		return TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT;
	}

	@Override
	public boolean isPeriodClosed() {
		com.dravodor.accounting.domain.financialyear.FinancialPeriod period = getFinancialYear().getFinancialPeriodDistribution().getFinancialPeriod(getTransactionDate());
		// a date with no financial period counts as closed
		return period == null || period.getIsCustomersClosed();
	}

	@Override
	public NominalTransactionBase getReverseTransactionBase() {
		requireLoaded();
		return mReverseTransactionOfThis;
	}

	@Override
	protected void createCancellationTransaction(CancellationContext context) throws BusinessDomainException {
		// Keeps the reversal so that getReverseTransaction and deleteCancellationTransaction can
		// reach it.
		mReverseTransactionOfThis = new PersonalAccountAdjustmentTransaction(this, context);
	}

	@Override
	protected void deleteCancellationTransaction() throws BusinessDomainException {
		if (mReverseTransactionOfThis != null) {
			// The field is cleared after destroying, so a second call does nothing.
			mReverseTransactionOfThis.destroy();
			mReverseTransactionOfThis = null;
		}
	}

	@Override
	public JournalTransactionGroupEnum getJournalTransactionGroup() {
		return JournalTransactionGroupEnum.JTG_GENERAL;
	}

	/** these transactions are no invoices: their documents are adjustments */
	@Override
	public com.dravodor.accounting.domain.documenttype.DocumentCategoryType makeDocumentCategory() {
		return com.dravodor.accounting.domain.documenttype.DocumentCategoryType.ADJUSTMENT;
	}
}
