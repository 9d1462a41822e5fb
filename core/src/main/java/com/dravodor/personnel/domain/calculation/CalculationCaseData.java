/*
 * Immutable holder that CalculationCasePersistencyManager.load fills from a calculationcase row
 * and hands to the case in a single setData call.
 */
package com.dravodor.personnel.domain.calculation;

import java.util.Date;

/** The stored data of a calculation case, as read by the persistency manager. */
public class CalculationCaseData {
	private final Date mEffectiveFrom;
	private final Date mValidFrom;
	private final boolean mStatus;
	private final String mStatusMessage;

	public CalculationCaseData(Date effectiveFrom, Date validFrom, boolean status, String statusMessage) {
		mEffectiveFrom = effectiveFrom;
		mValidFrom = validFrom;
		mStatus = status;
		mStatusMessage = statusMessage;
	}

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	/**
	 * Already converted from the stored string by BooleanMapper before it reaches this holder.
	 */
	public boolean getStatus() {
		return mStatus;
	}

	public String getStatusMessage() {
		return mStatusMessage;
	}
}
