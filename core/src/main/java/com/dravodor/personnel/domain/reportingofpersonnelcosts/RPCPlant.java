/*
 * Holds one version of a plant's foundation data, including object data, validity dates and
 * address columns. isEqualContent compares only the business columns. Two versions that differ
 * only in their object data or their period therefore count as equal.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** Plant foundation version. */
class RPCPlant extends RPCPeriod {
	/**
	 * The object data columns (mObjectid, mObjectts, mVersion, mLastuserid) are stored but never
	 * compared by isEqualContent.
	 */
	String mObjectid;
	Date mObjectts;
	int mVersion;
	String mLastuserid;
	String moidPcompany;
	String mKey;
	String mDescription;
	String mOidFstateRegion;
	String mOidWorkingTime;
	String mStreet;
	String mPostalCode;
	String mCity;
	String mDistrict;
	String mPostalCodeOfPigeonHole;
	String mPigeonHole;

	/**
	 * Passes pValidFrom and pValidUntil into the inherited period fields. Every other argument is
	 * stored as given.
	 */
	public RPCPlant(String pObjectid, Date pObjectts, int pVersion, String pLastuserid, Date pValidFrom, Date pValidUntil, String poidPcompany, String pKey, String pDescription, String pOidFstateRegion, String pOidWorkingTime, String pStreet, String pPostalCode, String pCity, String pDistrict, String pPostalCodeOfPigeonHole, String pPigeonHole) {
		mObjectid = pObjectid;
		mObjectts = pObjectts;
		mVersion = pVersion;
		mLastuserid = pLastuserid;
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		moidPcompany = poidPcompany;
		mKey = pKey;
		mDescription = pDescription;
		mOidFstateRegion = pOidFstateRegion;
		mOidWorkingTime = pOidWorkingTime;
		mStreet = pStreet;
		mPostalCode = pPostalCode;
		mCity = pCity;
		mDistrict = pDistrict;
		mPostalCodeOfPigeonHole = pPostalCodeOfPigeonHole;
		mPigeonHole = pPigeonHole;
	}

	/** Same content, ignoring object data and validity period. */
	public boolean isEqualContent(RPCPlant o) {
		// A null argument counts as different content.
		if (o == null) {
			return false;
		}
		// Compares each String column through RPCPeriod.same, which is null-safe, so two nulls
		// match. Object data, mValidFrom and mValidUntil are left out.
		return same(moidPcompany, o.moidPcompany) && same(mKey, o.mKey) && same(mDescription, o.mDescription) && same(mOidFstateRegion, o.mOidFstateRegion) && same(mOidWorkingTime, o.mOidWorkingTime) && same(mStreet, o.mStreet) && same(mPostalCode, o.mPostalCode) && same(mCity, o.mCity) && same(mDistrict, o.mDistrict) && same(mPostalCodeOfPigeonHole, o.mPostalCodeOfPigeonHole) && same(mPigeonHole, o.mPigeonHole);
	}
}
