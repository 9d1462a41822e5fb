package com.branerix.igf.fi.model.personalaccount;

import java.util.List;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountType;

public class PersonalAccountFilterModel {

	private Optional<String> mShortAddress;

	private Optional<List<Optional<String>>> mAnalysisCodes;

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

	private boolean mWithoutPostingBlock;

	private boolean mWithoutCreditControlOnly;

	private boolean mNoZeroBalanceAccounts;

	private boolean mCorrespondenceAddress;

	private boolean mShowBalances;

	private boolean mShowMemberNumber;

	private boolean mShowIBAN;

	private Optional<ModeOfPayment> mModeOfPayment;

	private Optional<PersonalAccountType> mAccountType;

	private Optional<Boolean> mOneOff;

	public PersonalAccountFilterModel(Object arg0) {
	}

	public void setOneOff(Optional<Boolean> arg0) {
		mOneOff = arg0;
	}

	public void setAccountType(Optional<PersonalAccountType> arg0) {
		mAccountType = arg0;
	}

	public void setModeOfPayment(Optional<ModeOfPayment> arg0) {
		mModeOfPayment = arg0;
	}

	public void setShowIBAN(boolean arg0) {
		mShowIBAN = arg0;
	}

	public void setShowMemberNumber(boolean arg0) {
		mShowMemberNumber = arg0;
	}

	public void setShowBalances(boolean arg0) {
		mShowBalances = arg0;
	}

	public void setCorrespondenceAddress(boolean arg0) {
		mCorrespondenceAddress = arg0;
	}

	public void setNoZeroBalanceAccounts(boolean arg0) {
		mNoZeroBalanceAccounts = arg0;
	}

	public void setWithoutCreditControlOnly(boolean arg0) {
		mWithoutCreditControlOnly = arg0;
	}

	public void setWithoutPostingBlock(boolean arg0) {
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

	public void setAnalysisCodes(Optional<List<Optional<String>>> arg0) {
		mAnalysisCodes = arg0;
	}

	public void setShortAddress(Optional<String> arg0) {
		mShortAddress = arg0;
	}

	private Optional<com.dravodor.accounting.domain.personalaccount.DRDSelectionType> mDrdSelection;

	public Optional<com.dravodor.accounting.domain.personalaccount.DRDSelectionType> getDrdSelection() {
		return mDrdSelection;
	}

	public void setDrdSelection(Optional<com.dravodor.accounting.domain.personalaccount.DRDSelectionType> value) {
		mDrdSelection = value;
	}

	private Optional<com.dravodor.accounting.domain.personalaccount.PaymentDaysZeroType> mPaymentDaysZero;

	public Optional<com.dravodor.accounting.domain.personalaccount.PaymentDaysZeroType> getPaymentDaysZero() {
		return mPaymentDaysZero;
	}

	public void setPaymentDaysZero(Optional<com.dravodor.accounting.domain.personalaccount.PaymentDaysZeroType> value) {
		mPaymentDaysZero = value;
	}

	public boolean isWithoutPostingBlock() {
		return mWithoutPostingBlock;
	}

	public boolean isWithoutCreditControlOnly() {
		return mWithoutCreditControlOnly;
	}

	public boolean isNoZeroBalanceAccounts() {
		return mNoZeroBalanceAccounts;
	}

	public boolean isCorrespondenceAddress() {
		return mCorrespondenceAddress;
	}

	public boolean isShowBalances() {
		return mShowBalances;
	}

	public boolean isShowMemberNumber() {
		return mShowMemberNumber;
	}

	public boolean isShowIBAN() {
		return mShowIBAN;
	}

	public Optional<Boolean> getOneOff() {
		return mOneOff;
	}

	public Optional<List<Optional<String>>> getAnalysisCodes() {
		return mAnalysisCodes;
	}
}
