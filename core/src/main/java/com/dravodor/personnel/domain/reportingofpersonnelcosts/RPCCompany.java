/*
 * Holds one dated version of a company record for the personnel-cost reporting, with its validity
 * period kept in inherited RPCPeriod fields. Equality and hashing look only at business content,
 * so two versions differing in nothing but their period, object id, version, timestamp or last
 * user compare equal.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** Company foundation version. */
class RPCCompany extends RPCPeriod {
	/**
	 * Object data of the row; equals and hashCode leave these four fields out.
	 */
	String mObjectid;
	Date mObjectts;
	int mVersion;
	String mLastuserid;
	String mKey;
	String mDescription;
	String mOidFstateRegion;
	String mOidWorkingTime;
	boolean mIsSuperordinatedForConsolidation;
	String mOidSuperordinatedCompanyForConsolidation;
	String mCompanyKeyFinancialAccounting;
	String mCompanyKeyCosting;
	String mStreet;
	String mPostalCode;
	String mCity;
	String mDistrict;
	String mPostalCodeOfPigeonHole;
	String mPigeonHole;

	public RPCCompany(String pObjectid, Date pObjectts, int pVersion, String pLastuserid, Date pValidFrom, Date pValidUntil, String pKey, String pDescription, String pOidFstateRegion, String pOidWorkingTime, boolean pIsSuperordinatedForConsolidation, String pOidSuperordinatedCompanyForConsolidation, String pCompanyKeyFinancialAccounting, String pCompanyKeyCosting, String pStreet, String pPostalCode, String pCity, String pDistrict, String pPostalCodeOfPigeonHole, String pPigeonHole) {
		mObjectid = pObjectid;
		mObjectts = pObjectts;
		mVersion = pVersion;
		mLastuserid = pLastuserid;
		// The validity bounds go into fields inherited from RPCPeriod rather than fields of this
		// class.
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mKey = pKey;
		mDescription = pDescription;
		mOidFstateRegion = pOidFstateRegion;
		mOidWorkingTime = pOidWorkingTime;
		mIsSuperordinatedForConsolidation = pIsSuperordinatedForConsolidation;
		mOidSuperordinatedCompanyForConsolidation = pOidSuperordinatedCompanyForConsolidation;
		mCompanyKeyFinancialAccounting = pCompanyKeyFinancialAccounting;
		mCompanyKeyCosting = pCompanyKeyCosting;
		mStreet = pStreet;
		mPostalCode = pPostalCode;
		mCity = pCity;
		mDistrict = pDistrict;
		mPostalCodeOfPigeonHole = pPostalCodeOfPigeonHole;
		mPigeonHole = pPigeonHole;
	}

	/** Same content, ignoring object data and validity period. */
	@Override
	public boolean equals(Object other) {
		// Anything that is not an RPCCompany, including null, is unequal.
		if (!(other instanceof RPCCompany)) {
			return false;
		}
		RPCCompany o = (RPCCompany) other;
		// Compares fourteen content fields, thirteen strings through the inherited same and the
		// boolean with ==; for example two versions with different valid-from values but identical
		// key, description, address and accounting keys are equal.
		return same(mKey, o.mKey) && same(mDescription, o.mDescription) && same(mOidFstateRegion, o.mOidFstateRegion) && same(mOidWorkingTime, o.mOidWorkingTime) && mIsSuperordinatedForConsolidation == o.mIsSuperordinatedForConsolidation && same(mOidSuperordinatedCompanyForConsolidation, o.mOidSuperordinatedCompanyForConsolidation) && same(mCompanyKeyFinancialAccounting, o.mCompanyKeyFinancialAccounting) && same(mCompanyKeyCosting, o.mCompanyKeyCosting) && same(mStreet, o.mStreet) && same(mPostalCode, o.mPostalCode) && same(mCity, o.mCity) && same(mDistrict, o.mDistrict) && same(mPostalCodeOfPigeonHole, o.mPostalCodeOfPigeonHole) && same(mPigeonHole, o.mPigeonHole);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fourteen fields equals compares, so object data and validity bounds
		// do not affect the hash either.
		return Objects.hash(mKey, mDescription, mOidFstateRegion, mOidWorkingTime, mIsSuperordinatedForConsolidation, mOidSuperordinatedCompanyForConsolidation, mCompanyKeyFinancialAccounting, mCompanyKeyCosting, mStreet, mPostalCode, mCity, mDistrict, mPostalCodeOfPigeonHole, mPigeonHole);
	}
}
