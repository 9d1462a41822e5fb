package com.dravodor.accounting.domain.personalaccountreport;

import java.math.BigDecimal;

/**
 * The part of the open amount of an open item that falls on one nominal ledger account, cost
 * centre and/or cost unit of its transaction (the dimensions not asked for stay empty).
 */
public class OpenItemDistribution {

	/**
	 * Every field starts at zero or "" rather than null, so a dimension that was not asked for
	 * prints empty.
	 */
	public BigDecimal mOpenAmount = BigDecimal.ZERO;
	public BigDecimal mBaseAmount = BigDecimal.ZERO;
	public String mNLAccountSortCode = "";
	public String mNLAccountSortShortname = "";
	public String mCostCenterSortCode = "";
	public String mCostCenterSortShortname = "";
	public String mCostUnitSortCode = "";
	public String mCostUnitSortShortname = "";
}
