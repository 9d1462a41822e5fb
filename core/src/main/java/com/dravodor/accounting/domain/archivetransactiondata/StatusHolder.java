package com.dravodor.accounting.domain.archivetransactiondata;

import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.session.SessionContext;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * A transaction a long running job opens and ends itself: {@link #startTransaction()} begins it
 * (read-only if asked, and only when none runs on the thread), {@link #commit()} and
 * {@link #rollback(Throwable)} end it; {@link #getContext()} is the unit of work of the session.
 */
public class StatusHolder {

	private final boolean mReadOnly;
	private final TransactionalServiceAdapter mAdapter = new TransactionalServiceAdapter();
	private TransactionStatus mStatus;

	public StatusHolder(boolean readOnly) {
		mReadOnly = readOnly;
	}

	public void startTransaction() {
		// If a transaction already runs on the thread, none is opened. Commit and rollback then
		// leave that outer transaction alone.
		if (mStatus == null && !TransactionSynchronizationManager.isActualTransactionActive()) {
			mStatus = mReadOnly ? mAdapter.getReadOnlyTransaction() : mAdapter.getUpdateTransaction();
		}
	}

	public PersistencySession getContext() {
		return SessionContext.getInstance().getPersistencySession();
	}

	public void commit() {
		// A status that is already completed is not committed a second time.
		if (mStatus != null && !mStatus.isCompleted()) {
			mAdapter.commit(mStatus);
		}
		// Cleared in every case, so a later startTransaction can open a new transaction.
		mStatus = null;
	}

	public void rollback(Throwable cause) {
		if (mStatus != null && !mStatus.isCompleted()) {
			mAdapter.rollbackOnException(mStatus, cause);
		}
		mStatus = null;
		// The session's unit of work is cleared even when no transaction was opened here.
		getContext().clearAll();
	}

	/** ends the service: a transaction still open is rolled back */
	public void endService() {
		if (mStatus != null) {
			// A null cause is passed, because the rollback is not caused by a failure.
			rollback(null);
		}
	}
}
