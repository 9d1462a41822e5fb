package com.dravodor.base.service;

import org.springframework.transaction.TransactionStatus;

/**
 * Carries the status of the transaction a job is running in, so that helpers called by the job can
 * commit it and begin the next one.
 */
public class TransactionStatusHolder
{
  /**
   * Null until a job sets it.
   */
  private TransactionStatus mTransactionStatus;

  public TransactionStatus getTransactionStatus()
  {
    return mTransactionStatus;
  }

  public void setTransactionStatus(TransactionStatus transactionStatus)
  {
    mTransactionStatus = transactionStatus;
  }

  public boolean hasTransactionStatus()
  {
    // False while no job has handed over its transaction.
    return mTransactionStatus != null;
  }
}
