/*
 * Mutable bean behind IEAuditSession. Each setting has a plain getter and setter with no checks,
 * so it holds whatever the caller or the JSON reader put in. Because the interface names this
 * class for deserialization, Jackson builds it with the default constructor and fills it through
 * the setters.
 */
package com.dravodor.accounting.domain.eaudit;

import com.dravodor.accounting.domain.nlaccountreport.BalanceSheetType;
import com.dravodor.framework.domain.company.Company;

/**
 * The settings of one e-audit export as the user gives them: sender and receiver numbers, the
 * audited company (its object id in JSON), the balance sheet type and the test mode.
 */
public class EAuditSession implements IEAuditSession {

	private String mSenderNumber;
	private String mReceiverNumber;
	private String mAuditedCompanyNumber;
	private Company mAccountingCompany;
	private BalanceSheetType mBalanceSheetType;
	/**
	 * False until set, which an export reading this session receives when no value was given.
	 */
	private boolean mTestMode;
	private String mNote;
	private String mSenderName;

	@Override
	public String getSenderNumber() {
		return mSenderNumber;
	}

	public void setSenderNumber(String value) {
		mSenderNumber = value;
	}

	@Override
	public String getReceiverNumber() {
		return mReceiverNumber;
	}

	public void setReceiverNumber(String value) {
		mReceiverNumber = value;
	}

	@Override
	public String getAuditedCompanyNumber() {
		return mAuditedCompanyNumber;
	}

	public void setAuditedCompanyNumber(String value) {
		mAuditedCompanyNumber = value;
	}

	@Override
	public Company getAccountingCompany() {
		return mAccountingCompany;
	}

	public void setAccountingCompany(Company value) {
		mAccountingCompany = value;
	}

	@Override
	public BalanceSheetType getBalanceSheetType() {
		return mBalanceSheetType;
	}

	public void setBalanceSheetType(BalanceSheetType value) {
		mBalanceSheetType = value;
	}

	@Override
	public boolean isTestMode() {
		return mTestMode;
	}

	/**
	 * Together with isTestMode this forms the bean property testMode.
	 */
	public void setTestMode(boolean value) {
		mTestMode = value;
	}

	@Override
	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	@Override
	public String getSenderName() {
		return mSenderName;
	}

	public void setSenderName(String value) {
		mSenderName = value;
	}
}
