package com.dravodor.base.service;

import com.dravodor.base.persistency.PersistencySession;

/**
 * Base of the servants. Each servant method brackets its work with {@code beginQueryService()} or
 * {@code beginUpdateService()} and {@code endService()} (in finally), and writes its changes with
 * {@code getContext().flush()}. A servant called outside any transaction runs in its own
 * transaction, which ends with the service.
 */
public abstract class AbstractApplicationService
{
  /**
   * Made together with the servant, so every begin, end and getContext call of this servant goes
   * through the same adapter.
   */
  private final ApplicationServiceAdapter mAdapter = new TransactionOwningServiceAdapter();

  protected void beginQueryService()
  {
    mAdapter.beginQueryService();
  }

  protected void beginUpdateService()
  {
    mAdapter.beginUpdateService();
  }

  protected void endService()
  {
    mAdapter.endService();
  }

  protected PersistencySession getContext()
  {
    return mAdapter.getContext();
  }
}
