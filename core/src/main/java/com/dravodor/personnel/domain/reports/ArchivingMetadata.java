package com.dravodor.personnel.domain.reports;

import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public class ArchivingMetadata {
	private String mCompanyKey;
	private String mHealthFundNo;
	private String mName;
	private PCompany mPCompany;
	private String mPersonnelNumber;
	private String mReportName;
	private String mTaxNumber;
	private String mUserID;
	private Date mValidFrom;
	private Date mValidUntil;

	public void setReportName(String value) {
		mReportName = value;
	}

	public void setUserID(String value) {
		mUserID = value;
	}

	public void setCompanyKey(String value) {
		mCompanyKey = value;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public void setValidUntil(Date value) {
		mValidUntil = value;
	}

	public void setPersonnelNumber(String string) {
		mPersonnelNumber = string;
	}

	public Object setName(String string) {
		mName = string;
		return null;
	}

	public String getArchiString() {
		return null;
	}

	public void setPCompany(PCompany value) {
		mPCompany = value;
	}

	public void setHealthFundNo(String value) {
		mHealthFundNo = value;
	}

	public void setPersonnelNumber(int iValue) {
		mPersonnelNumber = String.valueOf(iValue);
	}

	public void setTaxNumber(String value) {
		mTaxNumber = value;
	}
}
