package com.dravodor.personnel.domain.reports;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.Date;

/**
 * Collects what the archive files a printed report under. Every value is optional, and unset ones
 * stay null.
 */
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

	/**
	 * The index line under which the archive files the printed page: the values set, in the order
	 * report, user, company, personnel number, name, tax number, health fund number, valid from and
	 * until (dd.MM.yyyy), each as "KEY=value" and separated by ";". The company key is the key of the
	 * company set, when no key is set.
	 */
	public String getArchiString() {
		StringBuilder line = new StringBuilder();
		append(line, "REPORT", mReportName);
		append(line, "USER", mUserID);
		// An explicitly set key wins over the company's key. With neither set, no COMPANY entry is
		// written.
		append(line, "COMPANY", mCompanyKey != null ? mCompanyKey : mPCompany == null ? null : mPCompany.getPCompanyKey());
		append(line, "PERSNR", mPersonnelNumber);
		append(line, "NAME", mName);
		append(line, "TAXNR", mTaxNumber);
		append(line, "HFNR", mHealthFundNo);
		// Unset dates are left out of the line, not written empty.
		append(line, "FROM", mValidFrom == null ? null : DateMapper.toDDMMYYYYPointSeparationString(mValidFrom));
		append(line, "UNTIL", mValidUntil == null ? null : DateMapper.toDDMMYYYYPointSeparationString(mValidUntil));
		return line.toString();
	}

	private static void append(StringBuilder line, String key, String value) {
		// A null value drops the whole entry, key included. An empty string is still written as
		// "KEY=".
		if (value == null) {
			return;
		}
		// The separator goes only between entries, so the line has no leading or trailing ";".
		// With only report "A" and user "u1" set the line is "REPORT=A;USER=u1".
		if (line.length() > 0) {
			line.append(';');
		}
		line.append(key).append('=').append(value);
	}

	public void setPCompany(PCompany value) {
		mPCompany = value;
	}

	public void setHealthFundNo(String value) {
		mHealthFundNo = value;
	}

	/**
	 * Stores the decimal text, so 0 becomes "0" and still yields a PERSNR entry.
	 */
	public void setPersonnelNumber(int iValue) {
		mPersonnelNumber = String.valueOf(iValue);
	}

	public void setTaxNumber(String value) {
		mTaxNumber = value;
	}
}
