package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;

/** Designation version of one designation type: key and description of one validity period. */
class RPCDesignation extends RPCPeriod {
	String mObjectid;
	Date mObjectts;
	int mVersion;
	String mLastuserid;
	String mKey;
	String mDescription;

	/**
	 * Validity dates go into the RPCPeriod fields; key and description are stored as given, and
	 * this class defines no content comparison of its own.
	 */
	public RPCDesignation(String pObjectid, Date pObjectts, int pVersion, String pLastuserid, Date pValidFrom, Date pValidUntil, String pKey, String pDescription) {
		mObjectid = pObjectid;
		mObjectts = pObjectts;
		mVersion = pVersion;
		mLastuserid = pLastuserid;
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mKey = pKey;
		mDescription = pDescription;
	}
}
