package com.branerix.igf.fi.model.personalaccount;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountType;

public class PersonalAccountFilterModel {

	private Optional<Object> mShortAddress;

	private Optional<Object> mAnalysisCodes;

	private Optional<Object> mState;

	private Optional<Object> mZipCode;

	private Optional<Object> mSequenceNumber;

	private Optional<Object> mReferenceNumber;

	private Optional<Object> mSearchMethod;

	private Optional<Object> mGroupAccountsOid;

	private Optional<Object> mControlAccountOid;

	private Optional<Object> mName;

	private Optional<Object> mCountryOid;

	private Optional<Object> mCity;

	private Optional<Object> mMemberNumber;

	private Optional<Object> mAddress;

	private Optional<Object> mIban;

	private Optional<Object> mAccountingClerkOid;

	private Optional<Object> mCode;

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

	public void setCode(Optional<Object> arg0) {
		mCode = arg0;
	}

	public void setAccountingClerkOid(Optional<Object> arg0) {
		mAccountingClerkOid = arg0;
	}

	public void setIban(Optional<Object> arg0) {
		mIban = arg0;
	}

	public void setAddress(Optional<Object> arg0) {
		mAddress = arg0;
	}

	public void setMemberNumber(Optional<Object> arg0) {
		mMemberNumber = arg0;
	}

	public void setCity(Optional<Object> arg0) {
		mCity = arg0;
	}

	public void setCountryOid(Optional<Object> arg0) {
		mCountryOid = arg0;
	}

	public void setName(Optional<Object> arg0) {
		mName = arg0;
	}

	public void setControlAccountOid(Optional<Object> arg0) {
		mControlAccountOid = arg0;
	}

	public void setGroupAccountsOid(Optional<Object> arg0) {
		mGroupAccountsOid = arg0;
	}

	public void setSearchMethod(Optional<Object> arg0) {
		mSearchMethod = arg0;
	}

	public void setReferenceNumber(Optional<Object> arg0) {
		mReferenceNumber = arg0;
	}

	public void setSequenceNumber(Optional<Object> arg0) {
		mSequenceNumber = arg0;
	}

	public void setZipCode(Optional<Object> arg0) {
		mZipCode = arg0;
	}

	public void setState(Optional<Object> arg0) {
		mState = arg0;
	}

	public void setAnalysisCodes(Optional<Object> arg0) {
		mAnalysisCodes = arg0;
	}

	public void setShortAddress(Optional<Object> arg0) {
		mShortAddress = arg0;
	}
}
