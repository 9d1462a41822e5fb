/*
 * Models a cash transaction on top of NominalTransactionBase. All its ledger lines live in one
 * list; a stored transaction's lines are read on first use, and the bank, personal account,
 * nominal and tax views are each filtered from that list by entry class. The first bank line and
 * the first personal account line are cached, and adding a personal account line drops that cache
 * and recomputes the several-accounts flag. Cancelling builds a reversing CashTransaction through
 * the copy constructor and keeps it until deleteCancellationTransaction destroys it. Open items
 * are adjusted only for the original, never for a cancellation.
 */
package com.dravodor.accounting.domain.cashtransaction;

import com.dravodor.accounting.domain.nominaltransactionbase.JournalTransactionGroupEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.nominaltransactionbase.BaseDifferenceEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.nominaltransactionbase.BankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;

public class CashTransaction extends NominalTransactionBase {

	public CashTransaction(Batch batch) throws BusinessDomainException {
		super(batch, TRANSACTIONPERSISTENCYTYPE_REGULAR);
	}

	public CashTransaction(String objectid) {
		super(objectid, TRANSACTIONPERSISTENCYTYPE_REGULAR);
	}

	/** a transaction read from its row */
	public CashTransaction(boolean readOnly, int transactionPersistencyType) {
		super(readOnly, transactionPersistencyType);
	}

	public int getChequeNumber() {
		requireLoaded();
		return mChequeNumber;
	}

	/**
	 * Used by createCancellationTransaction to build the reversal of toCancel.
	 */
	public CashTransaction(CashTransaction toCancel, CancellationContext context) throws BusinessDomainException {
		super(toCancel, context);
	}

	private BankAccountEntry mBankAccountEntry;
	private com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum mLedgerType;
	private PersonalAccountEntry mPersonalAccountEntry;
	private boolean mSeveralAccounts;
	private int mChequeNumber;
	private Object mPersonalAccountEntryWithoutDestroy;



	/** the nominal ledger lines of the cash transaction (transfer import); added to its entries */
	@Override
	public void setNominalEntries(NominalLedgerEntry[] nominalEntries) throws BusinessDomainException {
		// Appends rather than replaces, so lines already present stay in the list.
		for (NominalLedgerEntry entry : nominalEntries) {
			addEntry(entry);
		}
	}

	/** the tax lines of the cash transaction (transfer import); added to its entries */
	@Override
	public void setTaxEntries(NominalTaxEntry[] taxEntries) throws BusinessDomainException {
		for (NominalTaxEntry entry : taxEntries) {
			addEntry(entry);
		}
	}

	/** adds a line on a personal account; a cash transaction with more than one posts on several accounts */
	public void addPersonalAccountEntry(PersonalAccountEntry personalAccountEntry) {
		addEntry(personalAccountEntry);
		// Clears the cache so that the next getPersonalAccountEntry call picks the first line
		// again from the current list.
		mPersonalAccountEntry = null;
		// With lines A and B added one after the other, the count goes 1 then 2, so the flag
		// becomes true on the second add.
		mSeveralAccounts = getPersonalAccountEntries().length > 1;
	}

	public BankAccountEntry getBankAccountEntry() {
		// The first bank line is cached once found; when there is none, the null is not cached and
		// later calls look again.
		if (mBankAccountEntry == null) {
			BankAccountEntry[] bank = getBankAccountEntries();
			mBankAccountEntry = bank.length == 0 ? null : bank[0];
		}
		return mBankAccountEntry;
	}

	public com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum getLedgerType() {
		requireLoaded();
		return mLedgerType;
	}

	public PersonalAccountEntry[] getPersonalAccountEntries() {
		// Filters anew on every call, returning a new array in list order.
		return entries().stream().filter(e -> e instanceof PersonalAccountEntry).toArray(PersonalAccountEntry[]::new);
	}

	public PersonalAccountEntry getPersonalAccountEntry() {
		// Same caching as the bank line: found once, a missing line is searched again on the next
		// call.
		if (mPersonalAccountEntry == null) {
			PersonalAccountEntry[] entries = getPersonalAccountEntries();
			mPersonalAccountEntry = entries.length == 0 ? null : entries[0];
		}
		return mPersonalAccountEntry;
	}

	public boolean isSeveralAccounts() {
		// The flag is set only by addPersonalAccountEntry, so the lines are also counted directly,
		// which covers lines read from storage.
		return mSeveralAccounts || getPersonalAccountEntries().length > 1;
	}

	/** reverses the transaction: the cancellation of the base with the given data */
	public void reverse(CancelData cancelData) throws BusinessDomainException {
		cancelTransaction(cancelData);
	}

	public void setChequeNumber(int iValue) {
		mChequeNumber = iValue;
	}

	public void setLedgerType(com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum ledgerType) {
		mLedgerType = ledgerType;
	}

	public void setPersonalAccountEntryWithoutDestroy(Object object) {
		mPersonalAccountEntryWithoutDestroy = object;
	}







	/**
	 * The single list behind every entry view, filled by addEntry or replaced by setLoadedEntries.
	 */
	private final java.util.List<NominalLedgerEntry> mEntries = new java.util.ArrayList<>();

	/** the entries; those of a stored transaction are read on first use */
	private java.util.List<NominalLedgerEntry> entries() {
		requireLoaded();
		// A new transaction has no stored lines and skips the read; for a stored one, the read
		// replaces the list through setLoadedEntries.
		if (!mLoadedEntries && !isNew()) {
			setLoadedEntries(com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry.getEntries(this));
		}
		return mEntries;
	}
	private CashTransaction mReverseTransactionOfThis;

	public void addEntry(NominalLedgerEntry entry) {
		// Going through entries() reads a stored transaction's lines before appending, so the
		// later load cannot wipe out the new line.
		entries().add(entry);
	}

	@Override
	public void setLoadedEntries(NominalLedgerEntry[] entries) {
		// Replaces rather than merges, and marks the list loaded so entries() stops reading.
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
		// Boolean order puts false first, and reversed puts debit lines first; Arrays.sort on
		// objects is stable, so each side keeps its list order.
		java.util.Arrays.sort(entries, java.util.Comparator.comparing(NominalLedgerEntry::getIsDebit).reversed());
		return entries;
	}

	/** the entries on nominal ledger accounts (no tax, personal account, bank or base difference entries) */
	@Override
	public NominalLedgerEntry[] getNominalEntries() {
		// Whatever is not a tax, personal account, bank or base difference line counts as a
		// nominal line.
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
		// Adds up only debit lines, skipping null base amounts; for example, debits of 100 and 19
		// against a credit of 119 give 119.
		for (NominalLedgerEntry entry : getAllEnteredEntries()) {
			if (entry.getIsDebit() && entry.getBaseAmount() != null) {
				total = total.add(entry.getBaseAmount());
			}
		}
		return total;
	}

	@Override
	protected void checkFinishedTransaction() throws BusinessDomainException {
		// The checks run in this order: transaction date, document date, then foreign currency
		// rate.
		checkTransactionDate();
		checkDocumentDate();
		checkForeignCurrencyRate();
	}

	/** the open items of the personal account entries take over their amounts (not for a cancellation, whose items cancel the originals) */
	@Override
	protected void adjustOpenItems() throws BusinessDomainException {
		if (isCancellation()) {
			return;
		}
		for (PersonalAccountEntry entry : getPersonalAccountEntries()) {
			entry.adjustInvoices();
		}
	}

	/** the entries of this kind of transaction carry no contra accounts */
	@Override
	protected void setContraAccounts() {
	}

	@Override
	public TransactionType getTransactionType() {
		return TransactionType.CASH_TRANSACTION;
	}

	@Override
	public boolean isPeriodClosed() {
		// The period is looked up by transaction date in the financial year's period distribution.
		com.dravodor.accounting.domain.financialyear.FinancialPeriod period = getFinancialYear().getFinancialPeriodDistribution().getFinancialPeriod(getTransactionDate());
		// a date with no financial period counts as closed
		return period == null || period.getIsNominalLedgerClosed();
	}

	@Override
	public NominalTransactionBase getReverseTransactionBase() {
		requireLoaded();
		return mReverseTransactionOfThis;
	}

	@Override
	protected void createCancellationTransaction(CancellationContext context) throws BusinessDomainException {
		// Kept so that getReverseTransactionBase can return it and deleteCancellationTransaction
		// can destroy it; a second call replaces the reference.
		mReverseTransactionOfThis = new CashTransaction(this, context);
	}

	@Override
	protected void deleteCancellationTransaction() throws BusinessDomainException {
		if (mReverseTransactionOfThis != null) {
			mReverseTransactionOfThis.destroy();
			// Cleared after destroying, so a repeated call does nothing.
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
