package com.dravodor.base.service;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Service bracket of a servant: when no transaction runs on the thread yet, the service begins one
 * (read-only for a query service) and ends it with the service: committed, or rolled back when it
 * was marked rollback-only. Inside a running transaction (a job, a print command, or the start's
 * {@link TransactionalServiceAdapter#execute}) the service only takes part in it.
 */
class TransactionOwningServiceAdapter
  extends ApplicationServiceAdapter
{
  private final TransactionalServiceAdapter mTxAdapter = new TransactionalServiceAdapter();

  @Override
  TransactionStatus beginTransaction(boolean readOnly)
  {
    // Inside a running transaction there is no own status, so finish does nothing and the outer
    // transaction decides.
    if (TransactionSynchronizationManager.isActualTransactionActive())
    {
      return null;
    }
    return readOnly ? mTxAdapter.getReadOnlyTransaction() : mTxAdapter.getUpdateTransaction();
  }

  @Override
  void finish(Frame frame)
  {
    TransactionStatus status = frame.mTransaction;
    // A status that has already been committed or rolled back must not be ended twice.
    if (status == null || status.isCompleted())
    {
      return;
    }
    if (status.isRollbackOnly())
    {
      // Marked rollback-only, for example by an inner rollback, so it is rolled back instead of
      // committed. A failing rollback is only logged.
      mTxAdapter.rollbackOnException(status, null);
    }
    else
    {
      mTxAdapter.commit(status);
    }
  }
}
