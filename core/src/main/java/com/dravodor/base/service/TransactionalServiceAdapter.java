package com.dravodor.base.service;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import com.dravodor.base.UtilitiesManager;

/**
 * Database transactions through the Spring bean "transactionManager". A transaction begun while
 * another one is running on the thread takes part in it (propagation REQUIRED): its commit leaves
 * the decision to the outer transaction, its rollback marks the outer one rollback-only.
 */
public class TransactionalServiceAdapter
{
  private static final Logger LOGGER = LoggerFactory.getLogger(TransactionalServiceAdapter.class);

  public static final String TRANSACTION_MANAGER_BEAN = "transactionManager";

  public TransactionStatus getUpdateTransaction()
  {
    return begin(false);
  }

  public TransactionStatus getReadOnlyTransaction()
  {
    return begin(true);
  }

  public void commit(TransactionStatus status)
  {
    getTransactionManager().commit(status);
  }

  /**
   * Rolls the transaction back after the given failure (which may be null). A failing rollback is
   * logged, so that it does not hide the original failure.
   */
  public void rollbackOnException(TransactionStatus status, Throwable cause)
  {
    // Nothing to do when the transaction never began or has already ended, so this may follow a
    // commit.
    if (status == null || status.isCompleted())
    {
      return;
    }
    if (cause != null)
    {
      LOGGER.debug("rollback after {}", cause.toString());
    }
    try
    {
      getTransactionManager().rollback(status);
    }
    catch (RuntimeException | Error e)
    {
      LOGGER.error("rollback failed", e);
    }
  }

  /**
   * Runs the call in one update transaction: committed when the call returns, rolled back when it
   * throws (the exception is passed on). Servant calls that begin their own services take part in
   * this transaction.
   */
  public <T> T execute(Callable<T> call) throws Exception
  {
    TransactionStatus status = getUpdateTransaction();
    T result;
    try
    {
      result = call.call();
    }
    catch (Exception | Error e)
    {
      rollbackOnException(status, e);
      // Rethrown unchanged. The precise rethrow lets checked exceptions from the call pass as
      // declared Exception.
      throw e;
    }
    // The call returned but the transaction was marked rollback-only, for example by a joined
    // rollback. It is rolled back silently and the result is still returned.
    if (status.isRollbackOnly())
    {
      rollbackOnException(status, null);
    }
    else
    {
      commit(status);
    }
    return result;
  }

  private TransactionStatus begin(boolean readOnly)
  {
    // REQUIRED joins a transaction already running on the thread instead of starting a second one.
    DefaultTransactionDefinition definition =
        new DefaultTransactionDefinition(TransactionDefinition.PROPAGATION_REQUIRED);
    definition.setReadOnly(readOnly);
    return getTransactionManager().getTransaction(definition);
  }

  private static PlatformTransactionManager getTransactionManager()
  {
    // Looked up on every call and never cached here.
    return UtilitiesManager.getBean(TRANSACTION_MANAGER_BEAN,
        PlatformTransactionManager.class);
  }
}
