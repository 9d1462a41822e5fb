package com.dravodor.accounting.domain.batch;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A posting batch (BATCH_T): the transactions posted together by one user for one company. A closed
 * batch takes no further transactions; a journalized batch has all its transactions journalized.
 */
public class Batch extends PersistentObject {
	/** saved before the transactions (priority 4), which store the object id of their batch */
	static final int PRIORITY = 3;

	/**
	 * Batches created by the manager go through the readOnly constructor.
	 */
	static final DomainPersistencyManager<Batch, BatchContainer> PM =
			new DomainPersistencyManager<>("batchDao", () -> new Batch(true));

	private String mOidCompany;
	private String mOidUser;
	private boolean mIsClosed;
	private boolean mIsJournalized;
	private boolean mHasImportedFinalInvoices;
	private final List<NominalTransactionBase> mTransactions = new ArrayList<>();
	/** the object ids of the stored transactions taken out of this batch in this session */
	private final Set<String> mRemovedTransactions = new HashSet<>();

	public Batch(String objectid) {
		super(PRIORITY, objectid);
	}

	protected Batch(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** a new, open batch of the company and user; saveable when asked */
	public Batch(AccountingCompany company, User user, boolean saveable) {
		super(PRIORITY);
		mOidCompany = company.getObjectid();
		// With no user the batch stores no user id.
		mOidUser = user == null ? null : user.getObjectid();
		if (saveable) {
			makeSaveable();
		}
	}

	/** a new, open, saveable batch of the company and the session's user */
	public static Batch ofSessionUser(AccountingCompany company) {
		IUserPersistencyManager users = UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class);
		return new Batch(company, users.query(SessionContext.getInstance().getSession().getUserCode()), true);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/** puts the transaction into this batch (a closed batch is refused by the transaction) */
	public void addTransaction(NominalTransactionBase transaction) throws com.dravodor.base.exception.BusinessDomainException {
		requireLoaded();
		// Compared by identity, so setBatch, where a closed batch is refused, runs only for a
		// transaction that points at another batch object.
		if (transaction.getBatch() != this) {
			transaction.setBatch(this);
		}
		// Adding the same transaction twice leaves a single entry.
		if (!mTransactions.contains(transaction)) {
			mTransactions.add(transaction);
		}
		// One non-journalized transaction clears the batch's journalized flag. The batch is made
		// saveable first so the cleared flag is written.
		if (mIsJournalized && !transaction.getIsJournalized()) {
			makeSaveable();
			mIsJournalized = false;
		}
	}

	/** the transaction as the only one added in this session */
	public void setTransaction(NominalTransactionBase transaction) {
		// Clearing only drops the in-memory list; nothing is recorded in mRemovedTransactions.
		mTransactions.clear();
		// Unlike addTransaction, this uses setBatchWithoutCheck and leaves the journalized flag as
		// it is.
		transaction.setBatchWithoutCheck(this);
		mTransactions.add(transaction);
	}

	public void removeTransaction(NominalTransactionBase transaction) {
		mTransactions.remove(transaction);
		// A new transaction was never stored, so there is nothing to exclude from the count in
		// isEmpty.
		if (!transaction.isNew()) {
			mRemovedTransactions.add(transaction.getObjectid());
		}
	}

	/** closes the batch; with journalize also journalizes the transactions added in this session */
	public void close(boolean journalize) {
		requireLoaded();
		// Made saveable before the flag changes, so the close is written on the next save.
		makeSaveable();
		mIsClosed = true;
		if (journalize) {
			journalize();
		}
	}

	/** closes the batch without journalizing; a business operation, so callers handle its domain errors */
	public void close() throws com.dravodor.base.exception.BusinessDomainException {
		close(false);
	}

	/** journalizes every transaction added in this session and marks the batch journalized */
	public void journalize() {
		requireLoaded();
		for (NominalTransactionBase transaction : mTransactions) {
			// Already journalized transactions are skipped, so a second call journalizes nothing
			// again.
			if (!transaction.getIsJournalized()) {
				transaction.journalize();
			}
		}
		makeSaveable();
		// Set even when no transaction was added in this session.
		mIsJournalized = true;
	}

	public AccountingCompany getCompany() {
		requireLoaded();
		return AccountingCompanyPersistencyManager.getAccountingCompany(mOidCompany);
	}

	public String getOidUser() {
		requireLoaded();
		return mOidUser;
	}

	public boolean getIsClosed() {
		requireLoaded();
		return mIsClosed;
	}

	public boolean getIsJournalized() {
		requireLoaded();
		return mIsJournalized;
	}

	public boolean getHasImportedFinalInvoices() {
		requireLoaded();
		return mHasImportedFinalInvoices;
	}

	/** true when no transaction was added in this session and no stored one is left (those removed in this session not counted) */
	public boolean isEmpty() {
		// A new batch has no stored rows, so the database count is skipped.
		return mTransactions.isEmpty()
				&& (isNew() || NominalTransactionBasePersistencyManager.getTransactionCount(this, mRemovedTransactions) == 0);
	}

	public void setHasImportedFinalInvoices(boolean value) {
		requireLoaded();
		mHasImportedFinalInvoices = value;
	}

	/**
	 * Unlike close and journalize, these setters do not call makeSaveable.
	 */
	public void setIsClosed(boolean value) {
		requireLoaded();
		mIsClosed = value;
	}

	public void setIsJournalized(boolean value) {
		requireLoaded();
		mIsJournalized = value;
	}
}
