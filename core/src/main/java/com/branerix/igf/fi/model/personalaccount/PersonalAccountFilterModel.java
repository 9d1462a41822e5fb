package com.branerix.igf.fi.model.personalaccount;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountType;

public class PersonalAccountFilterModel {

	private Optional<String> mShortAddress;

	private Optional<Object> mAnalysisCodes;

	private Optional<String> mState;

	private Optional<String> mZipCode;

	private Optional<String> mSequenceNumber;

	private Optional<String> mReferenceNumber;

	private Optional<String> mSearchMethod;

	private Optional<String> mGroupAccountsOid;

	private Optional<String> mControlAccountOid;

	private Optional<String> mName;

	private Optional<String> mCountryOid;

	private Optional<String> mCity;

	private Optional<String> mMemberNumber;

	private Optional<String> mAddress;

	private Optional<String> mIban;

	private Optional<String> mAccountingClerkOid;

	private Optional<String> mCode;

	private Object mWithoutPostingBlock;

	private Object mWithoutCreditControlOnly;

	private Object mNoZeroBalanceAccounts;

	private Object mCorrespondenceAddress;

	private Object mShowBalances;

	private Object mShowMemberNumber;

	private Object mShowIBAN;

	private Optional<ModeOfPayment> mModeOfPayment;

	private Optional<PersonalAccountType> mAccountType;

	private Object mOneOff;

	public PersonalAccountFilterModel(Object arg0) {
	}

	public void setOneOff(Object arg0) {
		mOneOff = arg0;
	}

	public void setAccountType(Optional<PersonalAccountType> arg0) {
		mAccountType = arg0;
	}

	public void setModeOfPayment(Optional<ModeOfPayment> arg0) {
		mModeOfPayment = arg0;
	}

	public void setShowIBAN(Object arg0) {
		mShowIBAN = arg0;
	}

	public void setShowMemberNumber(Object arg0) {
		mShowMemberNumber = arg0;
	}

	public void setShowBalances(Object arg0) {
		mShowBalances = arg0;
	}

	public void setCorrespondenceAddress(Object arg0) {
		mCorrespondenceAddress = arg0;
	}

	public void setNoZeroBalanceAccounts(Object arg0) {
		mNoZeroBalanceAccounts = arg0;
	}

	public void setWithoutCreditControlOnly(Object arg0) {
		mWithoutCreditControlOnly = arg0;
	}

	public void setWithoutPostingBlock(Object arg0) {
		mWithoutPostingBlock = arg0;
	}

	public void setCode(Optional<String> arg0) {
		mCode = arg0;
	}

	public void setAccountingClerkOid(Optional<String> arg0) {
		mAccountingClerkOid = arg0;
	}

	public void setIban(Optional<String> arg0) {
		mIban = arg0;
	}

	public void setAddress(Optional<String> arg0) {
		mAddress = arg0;
	}

	public void setMemberNumber(Optional<String> arg0) {
		mMemberNumber = arg0;
	}

	public void setCity(Optional<String> arg0) {
		mCity = arg0;
	}

	public void setCountryOid(Optional<String> arg0) {
		mCountryOid = arg0;
	}

	public void setName(Optional<String> arg0) {
		mName = arg0;
	}

	public void setControlAccountOid(Optional<String> arg0) {
		mControlAccountOid = arg0;
	}

	public void setGroupAccountsOid(Optional<String> arg0) {
		mGroupAccountsOid = arg0;
	}

	public void setSearchMethod(Optional<String> arg0) {
		mSearchMethod = arg0;
	}

	public void setReferenceNumber(Optional<String> arg0) {
		mReferenceNumber = arg0;
	}

	public void setSequenceNumber(Optional<String> arg0) {
		mSequenceNumber = arg0;
	}

	public void setZipCode(Optional<String> arg0) {
		mZipCode = arg0;
	}

	public void setState(Optional<String> arg0) {
		mState = arg0;
	}

	public void setAnalysisCodes(Optional<Object> arg0) {
		mAnalysisCodes = arg0;
	}

	public void setShortAddress(Optional<String> arg0) {
		mShortAddress = arg0;
	}
}
