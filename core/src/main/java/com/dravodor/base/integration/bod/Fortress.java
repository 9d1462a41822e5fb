package com.dravodor.base.integration.bod;

/** the modules that exchange business object documents */
public enum Fortress
{
  /**
   * These are the sender and receiver of a document; answers swap them.
   */
  PAYROLL,
  COSTING
}
