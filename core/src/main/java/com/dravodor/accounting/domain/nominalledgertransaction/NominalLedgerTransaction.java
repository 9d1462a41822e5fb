/*
 * A general journal transaction whose documents are adjustments, holding its nominal ledger
 * entries in one list that is read from storage on first use. The accessors filter or copy that
 * list by entry kind, and the base total sums its debit side. Cancellation keeps the reversing
 * transaction on this object. The remaining overrides fix the transaction type and journal group,
 * and check dates and rate when the transaction is finished.
 */
package com.dravodor.accounting.domain.nominalledgertransaction;

import com.dravodor.accounting.domain.nominaltransactionbase.JournalTransactionGroupEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.nominaltransactionbase.BaseDifferenceEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.BankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.accounting.domain.batch.Batch;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;

public class NominalLedgerTransaction extends NominalTransactionBase {

	/**
	 * A new transaction in the batch; this and the object-id constructor use the regular
	 * persistency type.
	 */
	public NominalLedgerTransaction(Batch batch) throws BusinessDomainException {
		super(batch, TRANSACTIONPERSISTENCYTYPE_REGULAR);
	}

	public NominalLedgerTransaction(String objectid) {
		super(objectid, TRANSACTIONPERSISTENCYTYPE_REGULAR);
	}

	/** a transaction read from its row */
	public NominalLedgerTransaction(boolean readOnly, int transactionPersistencyType) {
		super(readOnly, transactionPersistencyType);
	}

	/**
	 * Builds the reversal of toCancel; createCancellationTransaction calls it with this
	 * transaction.
	 */
	public NominalLedgerTransaction(NominalLedgerTransaction toCancel, CancellationContext context) throws BusinessDomainException {
		super(toCancel, context);
	}








	/**
	 * Shared by entries() and setLoadedEntries; the final list is cleared and refilled rather than
	 * replaced.
	 */
	private final java.util.List<NominalLedgerEntry> mEntries = new java.util.ArrayList<>();

	/** the entries; those of a stored transaction are read on first use */
	private java.util.List<NominalLedgerEntry> entries() {
		requireLoaded();
		// A new transaction has nothing stored, and the inherited flag stops a second read that
		// would clear entries added since.
		if (!mLoadedEntries && !isNew()) {
			setLoadedEntries(com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry.getEntries(this));
		}
		return mEntries;
	}
	private NominalLedgerTransaction mReverseTransactionOfThis;
	private com.dravodor.accounting.domain.personalaccount.PersonalAccount mPersonalAccount;

	/** the personal account of a personal account transfer transaction; null for other transactions */
	public com.dravodor.accounting.domain.personalaccount.PersonalAccount getPersonalAccount() {
		requireLoaded();
		return mPersonalAccount;
	}

	public void setPersonalAccount(com.dravodor.accounting.domain.personalaccount.PersonalAccount personalAccount) {
		mPersonalAccount = personalAccount;
	}

	public void addEntry(NominalLedgerEntry entry) {
		// Going through entries() reads the stored entries first; adding straight to mEntries
		// would let a later first read clear the new entry.
		entries().add(entry);
	}

	@Override
	public void setLoadedEntries(NominalLedgerEntry[] entries) {
		mEntries.clear();
		mEntries.addAll(java.util.Arrays.asList(entries));
		mLoadedEntries = true;
	}

	@Override
	public NominalLedgerEntry[] getAllEnteredEntries() {
		requireLoaded();
		// toArray gives a fresh array, so callers may sort or change it without touching the list.
		return entries().toArray(new NominalLedgerEntry[0]);
	}

	@Override
	public NominalLedgerEntry[] getSortedAllEnteredEntries() {
		NominalLedgerEntry[] entries = getAllEnteredEntries();
		// Booleans sort false before true, so reversing puts debit entries first; the object sort
		// is stable, so each side keeps its entry order. Example: credit A, debit B, credit C
		// becomes B, A, C.
		java.util.Arrays.sort(entries, java.util.Comparator.comparing(NominalLedgerEntry::getIsDebit).reversed());
		return entries;
	}

	/** the entries on nominal ledger accounts (no tax, personal account, bank or base difference entries) */
	@Override
	public NominalLedgerEntry[] getNominalEntries() {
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
			// Credits and entries with no base amount add nothing; example: debits of 100 and 50
			// with a credit of 150 give 150, and no debits give zero.
			if (entry.getIsDebit() && entry.getBaseAmount() != null) {
				total = total.add(entry.getBaseAmount());
			}
		}
		return total;
	}

	@Override
	protected void checkFinishedTransaction() throws BusinessDomainException {
		// The checks run in this order, and the first that throws stops the rest.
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
		return TransactionType.NOMINAL_LEDGER_TRANSACTION;
	}

	@Override
	public boolean isPeriodClosed() {
		// The period is found by transaction date in the financial year's period distribution.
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
		// The reversal is kept only in this field; getReverseTransactionBase returns it until
		// deleteCancellationTransaction clears it.
		mReverseTransactionOfThis = new NominalLedgerTransaction(this, context);
	}

	@Override
	protected void deleteCancellationTransaction() throws BusinessDomainException {
		if (mReverseTransactionOfThis != null) {
			mReverseTransactionOfThis.destroy();
			// Clearing the field after destroy makes a repeated call do nothing.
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
