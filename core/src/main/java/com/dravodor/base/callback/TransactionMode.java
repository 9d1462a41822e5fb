package com.dravodor.base.callback;

/**
 * How a print command runs: in an update transaction, in a read-only transaction, or with no
 * transaction of its own (the command manages its transactions itself).
 */
public enum TransactionMode
{
  /**
   * NONE means the command itself opens and ends any transactions it needs.
   */
  NONE,
  READONLY,
  UPDATE
}
