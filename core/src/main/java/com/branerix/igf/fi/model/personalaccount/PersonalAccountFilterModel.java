/*
 * Holds criteria for narrowing a list of personal accounts, plus a few display switches, as plain
 * mutable state with no logic of its own. Text and oid criteria are Optional strings, yes/no
 * switches are primitive booleans, and the enum-typed criteria are Optional values. Setters may be
 * called in any order and nothing is checked or defaulted. Getters exist only for the seven flags,
 * the one-off choice, the analysis codes and the two selection enums. An Optional field reads as
 * null, not empty, until its setter runs.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.util.List;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountType;

public class PersonalAccountFilterModel {

	private Optional<String> mShortAddress;

	/**
	 * Two levels of Optional: the outer one says whether analysis codes are given at all, and each
	 * inner one says whether that list slot holds a code. A list can therefore carry empty slots
	 * between codes that are set.
	 */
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

	/**
	 * The seven primitive flags from here on start false and cannot express "not given", unlike
	 * the Optional criteria above.
	 */
	private boolean mWithoutPostingBlock;

	private boolean mWithoutCreditControlOnly;

	private boolean mNoZeroBalanceAccounts;

	private boolean mCorrespondenceAddress;

	private boolean mShowBalances;

	private boolean mShowMemberNumber;

	private boolean mShowIBAN;

	private Optional<ModeOfPayment> mModeOfPayment;

	private Optional<PersonalAccountType> mAccountType;

	/**
	 * Boxed inside Optional, so it has three states (empty, true, false), unlike the primitive
	 * flags.
	 */
	private Optional<Boolean> mOneOff;

	public PersonalAccountFilterModel(Object oidCompany) {
	}

	public void setOneOff(Optional<Boolean> oneOff) {
		mOneOff = oneOff;
	}

	public void setAccountType(Optional<PersonalAccountType> accountType) {
		mAccountType = accountType;
	}

	public void setModeOfPayment(Optional<ModeOfPayment> modeOfPayment) {
		mModeOfPayment = modeOfPayment;
	}

	public void setShowIBAN(boolean showIBAN) {
		mShowIBAN = showIBAN;
	}

	public void setShowMemberNumber(boolean showMemberNumber) {
		mShowMemberNumber = showMemberNumber;
	}

	public void setShowBalances(boolean showBalances) {
		mShowBalances = showBalances;
	}

	public void setCorrespondenceAddress(boolean correspondenceAddress) {
		mCorrespondenceAddress = correspondenceAddress;
	}

	public void setNoZeroBalanceAccounts(boolean noZeroBalanceAccounts) {
		mNoZeroBalanceAccounts = noZeroBalanceAccounts;
	}

	public void setWithoutCreditControlOnly(boolean withoutCreditControlOnly) {
		mWithoutCreditControlOnly = withoutCreditControlOnly;
	}

	public void setWithoutPostingBlock(boolean withoutPostingBlock) {
		mWithoutPostingBlock = withoutPostingBlock;
	}

	public void setCode(Optional<String> code) {
		mCode = code;
	}

	public void setAccountingClerkOid(Optional<String> accountingClerkOid) {
		mAccountingClerkOid = accountingClerkOid;
	}

	public void setIban(Optional<String> iban) {
		mIban = iban;
	}

	public void setAddress(Optional<String> address) {
		mAddress = address;
	}

	public void setMemberNumber(Optional<String> memberNumber) {
		mMemberNumber = memberNumber;
	}

	public void setCity(Optional<String> city) {
		mCity = city;
	}

	public void setCountryOid(Optional<String> countryOid) {
		mCountryOid = countryOid;
	}

	public void setName(Optional<String> name) {
		mName = name;
	}

	public void setControlAccountOid(Optional<String> controlAccountOid) {
		mControlAccountOid = controlAccountOid;
	}

	public void setGroupAccountsOid(Optional<String> groupAccountsOid) {
		mGroupAccountsOid = groupAccountsOid;
	}

	public void setSearchMethod(Optional<String> searchMethod) {
		mSearchMethod = searchMethod;
	}

	public void setReferenceNumber(Optional<String> referenceNumber) {
		mReferenceNumber = referenceNumber;
	}

	public void setSequenceNumber(Optional<String> sequenceNumber) {
		mSequenceNumber = sequenceNumber;
	}

	public void setZipCode(Optional<String> zipCode) {
		mZipCode = zipCode;
	}

	public void setState(Optional<String> state) {
		mState = state;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getAnalysisCodes.
	 */
	public void setAnalysisCodes(Optional<List<Optional<String>>> analysisCodes) {
		mAnalysisCodes = analysisCodes;
	}

	public void setShortAddress(Optional<String> shortAddress) {
		mShortAddress = shortAddress;
	}

	/**
	 * Like the other Optional fields, this is null until setDrdSelection runs, not
	 * Optional.empty().
	 */
	private Optional<com.dravodor.accounting.domain.personalaccount.DRDSelectionType> mDrdSelection;

	public Optional<com.dravodor.accounting.domain.personalaccount.DRDSelectionType> getDrdSelection() {
		return mDrdSelection;
	}

	public void setDrdSelection(Optional<com.dravodor.accounting.domain.personalaccount.DRDSelectionType> value) {
		mDrdSelection = value;
	}

	/**
	 * Set and read only through its own accessor pair; nothing here links it to the other
	 * criteria.
	 */
	private Optional<com.dravodor.accounting.domain.personalaccount.PaymentDaysZeroType> mPaymentDaysZero;

	public Optional<com.dravodor.accounting.domain.personalaccount.PaymentDaysZeroType> getPaymentDaysZero() {
		return mPaymentDaysZero;
	}

	public void setPaymentDaysZero(Optional<com.dravodor.accounting.domain.personalaccount.PaymentDaysZeroType> value) {
		mPaymentDaysZero = value;
	}

	/**
	 * Each boolean getter returns the last value set, or false if its setter was never called.
	 */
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

	/**
	 * Returns null rather than an empty Optional if setOneOff was never called, so a caller that
	 * checks isPresent needs the setter to have run first.
	 */
	public Optional<Boolean> getOneOff() {
		return mOneOff;
	}

	/**
	 * Returns the same reference that setAnalysisCodes stored, with no copy.
	 */
	public Optional<List<Optional<String>>> getAnalysisCodes() {
		return mAnalysisCodes;
	}
}
