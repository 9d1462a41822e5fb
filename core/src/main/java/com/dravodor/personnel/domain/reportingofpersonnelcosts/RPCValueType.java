/*
 * Holds one version of a value type, with object data, the inherited validity dates and its
 * classifying columns. isEqualContent compares only the classifying columns, so versions that
 * differ only in object data or period count as equal.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** Value type version. */
class RPCValueType extends RPCPeriod {
	String mObjectid;
	Date mObjectts;
	int mVersion;
	String mLastuserid;
	int mValueTypeNumber;
	String mDescription;
	int mCategory;
	int mTypeOfValueType;
	String mOidValueTypeGroup;
	boolean mCostJournalFactor1;
	boolean mCostJournalResult;

	/**
	 * Passes pValidFrom and pValidUntil into the inherited period fields and stores the rest as
	 * given.
	 */
	public RPCValueType(String pObjectid, Date pObjectts, int pVersion, String pLastuserid, Date pValidFrom, Date pValidUntil, int pValueTypeNumber, String pDescription, int pCategory, int pTypeOfValueType, String pOidValueTypeGroup, boolean pCostJournalFactor1, boolean pCostJournalResult) {
		mObjectid = pObjectid;
		mObjectts = pObjectts;
		mVersion = pVersion;
		mLastuserid = pLastuserid;
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mValueTypeNumber = pValueTypeNumber;
		mDescription = pDescription;
		mCategory = pCategory;
		mTypeOfValueType = pTypeOfValueType;
		mOidValueTypeGroup = pOidValueTypeGroup;
		mCostJournalFactor1 = pCostJournalFactor1;
		mCostJournalResult = pCostJournalResult;
	}

	/** Same content, ignoring object data and validity period. */
	public boolean isEqualContent(RPCValueType o) {
		// A null argument counts as different content.
		if (o == null) {
			return false;
		}
		// Ints and booleans are compared with ==. mDescription and mOidValueTypeGroup go through
		// the null-safe RPCPeriod.same. mObjectid, mObjectts, mVersion, mLastuserid and the period
		// are ignored.
		return mValueTypeNumber == o.mValueTypeNumber && same(mDescription, o.mDescription) && mCategory == o.mCategory && mTypeOfValueType == o.mTypeOfValueType && same(mOidValueTypeGroup, o.mOidValueTypeGroup) && mCostJournalFactor1 == o.mCostJournalFactor1 && mCostJournalResult == o.mCostJournalResult;
	}
}
