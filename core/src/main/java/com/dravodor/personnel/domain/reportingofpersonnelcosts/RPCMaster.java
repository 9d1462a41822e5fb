/*
 * Holds one version of an employee's master data, read for the personnel cost report. It extends
 * RPCPeriod, which supplies the validity dates. The constructor takes those dates first and then
 * the data columns. equals and hashCode look only at the data columns, so two versions holding
 * identical data over different periods compare equal and hash alike.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** Employee master data of one period. */
class RPCMaster extends RPCPeriod {
	String mOidPCompany;
	int mPersonnelnumber;
	Date mJournalizedUntil;
	String mSpecialAccess;
	String mSurname;
	String mFirstname;
	String mStreet;
	String mStreetNumber;
	String mPostalCode;
	String mDomicile;
	String mAddressAddendum;
	String mOidState;
	Date mDateOfBirth;
	int mSex;
	String mTelephoneNumberPrivat;
	String mTelephoneNumberCompany;
	String mFormOfAddress;
	String mFormOfLetter;
	int mCivilStatus;
	String mMobileNumberPrivate;
	String mEmailAddressPrivate;
	String mInternetAddressPrivate;

	/**
	 * Sets the inherited mValidFrom and mValidUntil before the data columns and performs no
	 * validation.
	 */
	public RPCMaster(Date pValidFrom, Date pValidUntil, String pOidPCompany, int pPersonnelnumber, Date pJournalizedUntil, String pSpecialAccess, String pSurname, String pFirstname, String pStreet, String pStreetNumber, String pPostalCode, String pDomicile, String pAddressAddendum, String pOidState, Date pDateOfBirth, int pSex, String pTelephoneNumberPrivat, String pTelephoneNumberCompany, String pFormOfAddress, String pFormOfLetter, int pCivilStatus, String pMobileNumberPrivate, String pEmailAddressPrivate, String pInternetAddressPrivate) {
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mOidPCompany = pOidPCompany;
		mPersonnelnumber = pPersonnelnumber;
		mJournalizedUntil = pJournalizedUntil;
		mSpecialAccess = pSpecialAccess;
		mSurname = pSurname;
		mFirstname = pFirstname;
		mStreet = pStreet;
		mStreetNumber = pStreetNumber;
		mPostalCode = pPostalCode;
		mDomicile = pDomicile;
		mAddressAddendum = pAddressAddendum;
		mOidState = pOidState;
		mDateOfBirth = pDateOfBirth;
		mSex = pSex;
		mTelephoneNumberPrivat = pTelephoneNumberPrivat;
		mTelephoneNumberCompany = pTelephoneNumberCompany;
		mFormOfAddress = pFormOfAddress;
		mFormOfLetter = pFormOfLetter;
		mCivilStatus = pCivilStatus;
		mMobileNumberPrivate = pMobileNumberPrivate;
		mEmailAddressPrivate = pEmailAddressPrivate;
		mInternetAddressPrivate = pInternetAddressPrivate;
	}

	/** Same content, ignoring object data and validity period. */
	@Override
	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false without a null check.
		if (!(other instanceof RPCMaster)) {
			return false;
		}
		RPCMaster o = (RPCMaster) other;
		// Compares Strings and Dates through RPCPeriod.same, which compares Dates by getTime. Int
		// columns are compared with ==. mValidFrom and mValidUntil are deliberately left out.
		return same(mOidPCompany, o.mOidPCompany) && mPersonnelnumber == o.mPersonnelnumber && same(mJournalizedUntil, o.mJournalizedUntil) && same(mSpecialAccess, o.mSpecialAccess) && same(mSurname, o.mSurname) && same(mFirstname, o.mFirstname) && same(mStreet, o.mStreet) && same(mStreetNumber, o.mStreetNumber) && same(mPostalCode, o.mPostalCode) && same(mDomicile, o.mDomicile) && same(mAddressAddendum, o.mAddressAddendum) && same(mOidState, o.mOidState) && same(mDateOfBirth, o.mDateOfBirth) && mSex == o.mSex && same(mTelephoneNumberPrivat, o.mTelephoneNumberPrivat) && same(mTelephoneNumberCompany, o.mTelephoneNumberCompany) && same(mFormOfAddress, o.mFormOfAddress) && same(mFormOfLetter, o.mFormOfLetter) && mCivilStatus == o.mCivilStatus && same(mMobileNumberPrivate, o.mMobileNumberPrivate) && same(mEmailAddressPrivate, o.mEmailAddressPrivate) && same(mInternetAddressPrivate, o.mInternetAddressPrivate);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the 22 columns that equals compares and leaves out the validity dates, so
		// objects that are equal also hash equal. Any column added to or removed from equals must
		// be changed here as well.
		return Objects.hash(mOidPCompany, mPersonnelnumber, mJournalizedUntil, mSpecialAccess, mSurname, mFirstname, mStreet, mStreetNumber, mPostalCode, mDomicile, mAddressAddendum, mOidState, mDateOfBirth, mSex, mTelephoneNumberPrivat, mTelephoneNumberCompany, mFormOfAddress, mFormOfLetter, mCivilStatus, mMobileNumberPrivate, mEmailAddressPrivate, mInternetAddressPrivate);
	}
}
