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

	public void setReportName(String string) {
		mReportName = string;
	}

	public void setUserID(String string) {
		mUserID = string;
	}

	public void setCompanyKey(String string) {
		mCompanyKey = string;
	}

	public void setValidFrom(Date date) {
		mValidFrom = date;
	}

	public void setValidUntil(Date date) {
		mValidUntil = date;
	}

	public void setPersonnelNumber(String string) {
		mPersonnelNumber = string;
	}

	public Object setName(String string) {
		mName = string;
		return null;
	}

	public Object getArchiString() {
		return null;
	}

	public void setPCompany(PCompany pCompany) {
		mPCompany = pCompany;
	}

	public void setHealthFundNo(String string) {
		mHealthFundNo = string;
	}

	public void setPersonnelNumber(int iValue) {
		mPersonnelNumber = String.valueOf(iValue);
	}

	public void setTaxNumber(String string) {
		mTaxNumber = string;
	}
}
