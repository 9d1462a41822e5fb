package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** Allocation flags of one value type in one company allocation. */
class RPCCompanyAllocationValueType extends RPCPeriod {
	boolean mSubtotal;
	boolean mAccounting;

	/**
	 * Only the validity dates and two flags; this class holds no object data.
	 */
	public RPCCompanyAllocationValueType(Date pValidFrom, Date pValidUntil, boolean pSubtotal, boolean pAccounting) {
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mSubtotal = pSubtotal;
		mAccounting = pAccounting;
	}

	/** Same content, ignoring object data and validity period. */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof RPCCompanyAllocationValueType)) {
			return false;
		}
		RPCCompanyAllocationValueType o = (RPCCompanyAllocationValueType) other;
		// Two versions with the same flags are equal whatever their periods; hashCode hashes
		// exactly these two flags to keep the equals contract.
		return mSubtotal == o.mSubtotal && mAccounting == o.mAccounting;
	}

	@Override
	public int hashCode() {
		return Objects.hash(mSubtotal, mAccounting);
	}
}
