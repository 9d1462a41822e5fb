/*
 * Holds one dated version of a company allocation, with its resolved assignment and account, for
 * the personnel-cost reporting. isEqualContent compares only business content, leaving out object
 * data and the inherited validity period; the class does not override equals.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** Company allocation version with its resolved assignment and account. */
class RPCCompanyAllocation extends RPCPeriod {
	/**
	 * Object data of the row, ignored by isEqualContent.
	 */
	String mObjectid;
	Date mObjectts;
	int mVersion;
	String mLastuserid;
	String mOidPCompany;
	String mAssignmentCriteria;
	String mOidAssignment;
	String mAllocationKey;
	String mDescription;
	String mAccountingText;
	int mAccountingSymbol;
	String mAccountNumber;
	String mAccountShortDescription;
	int mTreatmentNegative;

	public RPCCompanyAllocation(String pObjectid, Date pObjectts, int pVersion, String pLastuserid, Date pValidFrom, Date pValidUntil, String pOidPCompany, String pAssignmentCriteria, String pOidAssignment, String pAllocationKey, String pDescription, String pAccountingText, int pAccountingSymbol, String pAccountNumber, String pAccountShortDescription, int pTreatmentNegative) {
		mObjectid = pObjectid;
		mObjectts = pObjectts;
		mVersion = pVersion;
		mLastuserid = pLastuserid;
		// Stored in fields inherited from RPCPeriod.
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mOidPCompany = pOidPCompany;
		mAssignmentCriteria = pAssignmentCriteria;
		mOidAssignment = pOidAssignment;
		mAllocationKey = pAllocationKey;
		mDescription = pDescription;
		mAccountingText = pAccountingText;
		mAccountingSymbol = pAccountingSymbol;
		mAccountNumber = pAccountNumber;
		mAccountShortDescription = pAccountShortDescription;
		mTreatmentNegative = pTreatmentNegative;
	}

	/** Same content, ignoring object data and validity period. */
	public boolean isEqualContent(RPCCompanyAllocation o) {
		// A null allocation never has equal content.
		if (o == null) {
			return false;
		}
		// Strings go through the inherited same, the accounting symbol and negative-treatment code
		// through ==; two versions differing only in validity bounds or version number therefore
		// return true.
		return same(mOidPCompany, o.mOidPCompany) && same(mAssignmentCriteria, o.mAssignmentCriteria) && same(mOidAssignment, o.mOidAssignment) && same(mAllocationKey, o.mAllocationKey) && same(mDescription, o.mDescription) && same(mAccountingText, o.mAccountingText) && mAccountingSymbol == o.mAccountingSymbol && same(mAccountNumber, o.mAccountNumber) && same(mAccountShortDescription, o.mAccountShortDescription) && mTreatmentNegative == o.mTreatmentNegative;
	}
}
