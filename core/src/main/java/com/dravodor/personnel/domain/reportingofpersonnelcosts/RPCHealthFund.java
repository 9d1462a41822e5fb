/*
 * One version of a health fund with its object metadata, validity from RPCPeriod, and content.
 * isEqualContent compares only the key, description and standard company number and answers false
 * for null. Versions that differ only in id, timestamp, version number, last user or validity
 * therefore count as having equal content.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** Health fund version. */
class RPCHealthFund extends RPCPeriod {
	String mObjectid;
	Date mObjectts;
	int mVersion;
	String mLastuserid;
	String mKey;
	String mDescription;
	String mStandardCompanyNumber;

	public RPCHealthFund(String pObjectid, Date pObjectts, int pVersion, String pLastuserid, Date pValidFrom, Date pValidUntil, String pKey, String pDescription, String pStandardCompanyNumber) {
		mObjectid = pObjectid;
		mObjectts = pObjectts;
		mVersion = pVersion;
		mLastuserid = pLastuserid;
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mKey = pKey;
		mDescription = pDescription;
		mStandardCompanyNumber = pStandardCompanyNumber;
	}

	/** Same content, ignoring object data and validity period. */
	public boolean isEqualContent(RPCHealthFund o) {
		if (o == null) {
			return false;
		}
		return same(mKey, o.mKey) && same(mDescription, o.mDescription) && same(mStandardCompanyNumber, o.mStandardCompanyNumber);
	}
}
