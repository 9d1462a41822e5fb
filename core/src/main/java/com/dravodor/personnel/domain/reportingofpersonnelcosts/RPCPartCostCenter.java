/*
 * Holds one cost-center share percentage together with the validity period inherited from
 * RPCPeriod.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.math.BigDecimal;
import java.util.Date;

/** Cost center share of one period. */
class RPCPartCostCenter extends RPCPeriod {
	/**
	 * The percentage is a BigDecimal, so RPCPeriod.same compares it by value: 50.0 and 50.00 count
	 * as the same.
	 */
	BigDecimal mPercentage;

	public RPCPartCostCenter(Date pValidFrom, Date pValidUntil, BigDecimal pPercentage) {
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mPercentage = pPercentage;
	}
}
