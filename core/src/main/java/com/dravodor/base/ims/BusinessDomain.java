package com.dravodor.base.ims;

/** the business domains that answer internal messages */
public enum BusinessDomain
{
  /** costing (cost centers, cost units) */
  ManagementAccounting
}
