/*
 * One version of an employee's Vblu section, with its validity taken from RPCPeriod and the
 * remaining fields holding the content. Equality looks only at content, so two versions with
 * identical data compare equal even when their periods differ.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** VBLU data of one period. */
class RPCEEVblu extends RPCPeriod {
	String mOidRecipient;
	String mImplementationPath;
	Date mDateOfEntry;
	Date mDateOfWithDrawal;
	boolean mConsumptionExemtionLimit;
	boolean mTruncationOfContribution;

	public RPCEEVblu(Date pValidFrom, Date pValidUntil, String pOidRecipient, String pImplementationPath, Date pDateOfEntry, Date pDateOfWithDrawal, boolean pConsumptionExemtionLimit, boolean pTruncationOfContribution) {
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mOidRecipient = pOidRecipient;
		mImplementationPath = pImplementationPath;
		mDateOfEntry = pDateOfEntry;
		mDateOfWithDrawal = pDateOfWithDrawal;
		mConsumptionExemtionLimit = pConsumptionExemtionLimit;
		mTruncationOfContribution = pTruncationOfContribution;
	}

	/** Same content, ignoring object data and validity period. */
	@Override
	public boolean equals(Object other) {
		// instanceof also yields false for null, so equals(null) returns false without a separate
		// check.
		if (!(other instanceof RPCEEVblu)) {
			return false;
		}
		RPCEEVblu o = (RPCEEVblu) other;
		return same(mOidRecipient, o.mOidRecipient) && same(mImplementationPath, o.mImplementationPath) && same(mDateOfEntry, o.mDateOfEntry) && same(mDateOfWithDrawal, o.mDateOfWithDrawal) && mConsumptionExemtionLimit == o.mConsumptionExemtionLimit && mTruncationOfContribution == o.mTruncationOfContribution;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the six fields that equals compares, so equal versions land in the same
		// hash bucket.
		return Objects.hash(mOidRecipient, mImplementationPath, mDateOfEntry, mDateOfWithDrawal, mConsumptionExemtionLimit, mTruncationOfContribution);
	}
}
