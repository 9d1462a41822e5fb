/*
 * Carries one bank address of a personal account as a mutable bean with a getter and setter per
 * field and no logic: account number, holder name, zip code, currency, bank data, a
 * default-address flag, direct debit flags and mandate dates. Values are stored and returned as
 * given, with no check that dates are ordered or that flags agree. A new instance holds null for
 * every reference field, the Optional ones included, and false for its three flags.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class BankAddressModel {

	/**
	 * The mandate and validity dates are independent Optionals; nothing here checks that a
	 * mandate's created-on date lies before its last use or its valid-until date.
	 */
	private Optional<LocalDate> mMandateValidUntil;

	private Optional<LocalDate> mValidUntil;

	private Optional<String> mCreditorIdentifier;

	private Optional<LocalDate> mMandateLastUse;

	/**
	 * The core and one-off direct debit flags are set separately, so both can be true, or both
	 * false, at the same time.
	 */
	private boolean mOneOffDirectDebit;

	private boolean mCoreDirectDebit;

	private Optional<LocalDate> mMandateCreatedOn;

	private Optional<String> mMandateReference;

	/**
	 * The currency type is written with its fully qualified name, although the same CurrencyModel
	 * is imported; both refer to the one type.
	 */
	private Optional<com.branerix.igf.ca.model.currency.CurrencyModel> mCurrency;

	private Optional<String> mZipCode;

	/**
	 * mBankData is a plain reference, not an Optional, so an absent value shows up as null rather
	 * than as Optional.empty().
	 */
	private com.branerix.igf.fi.model.bankaccount.BankDataModel mBankData;

	private Optional<String> mAccountHolderName;

	private Optional<String> mAccountNumber;

	private boolean mDefaultAddress;

	private ObjectIdentifierModel mObjectIdentifier;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	/**
	 * setDefaultAddress changes only this instance and does not clear the flag on other addresses.
	 * Keeping a single default per account is left to the caller.
	 */
	public void setDefaultAddress(boolean defaultAddress) {
		mDefaultAddress = defaultAddress;
	}

	public boolean isDefaultAddress() {
		return mDefaultAddress;
	}

	public Optional<String> getAccountNumber() {
		return mAccountNumber;
	}

	public Optional<String> getAccountHolderName() {
		return mAccountHolderName;
	}

	public com.branerix.igf.fi.model.bankaccount.BankDataModel getBankData() {
		return mBankData;
	}

	public Optional<String> getZipCode() {
		return mZipCode;
	}

	public Optional<com.branerix.igf.ca.model.currency.CurrencyModel> getCurrency() {
		return mCurrency;
	}

	public Optional<String> getMandateReference() {
		return mMandateReference;
	}

	public Optional<LocalDate> getMandateCreatedOn() {
		return mMandateCreatedOn;
	}

	public boolean isCoreDirectDebit() {
		return mCoreDirectDebit;
	}

	public boolean isOneOffDirectDebit() {
		return mOneOffDirectDebit;
	}

	public Optional<LocalDate> getMandateLastUse() {
		return mMandateLastUse;
	}

	public Optional<String> getCreditorIdentifier() {
		return mCreditorIdentifier;
	}

	public Optional<LocalDate> getValidUntil() {
		return mValidUntil;
	}

	public Optional<LocalDate> getMandateValidUntil() {
		return mMandateValidUntil;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setAccountNumber(Optional<String> accountNumber) {
		mAccountNumber = accountNumber;
	}

	public void setAccountHolderName(Optional<String> accountHolderName) {
		mAccountHolderName = accountHolderName;
	}

	public void setZipCode(Optional<String> zipCode) {
		mZipCode = zipCode;
	}

	public void setMandateReference(Optional<String> mandateReference) {
		mMandateReference = mandateReference;
	}

	public void setCoreDirectDebit(boolean coreDirectDebit) {
		mCoreDirectDebit = coreDirectDebit;
	}

	public void setOneOffDirectDebit(boolean oneOffDirectDebit) {
		mOneOffDirectDebit = oneOffDirectDebit;
	}

	public void setCreditorIdentifier(Optional<String> creditorIdentifier) {
		mCreditorIdentifier = creditorIdentifier;
	}

	public void setBankData(com.branerix.igf.fi.model.bankaccount.BankDataModel bankData) {
		mBankData = bankData;
	}

	public void setCurrency(Optional<com.branerix.igf.ca.model.currency.CurrencyModel> currency) {
		mCurrency = currency;
	}

	public void setMandateCreatedOn(Optional<LocalDate> mandateCreatedOn) {
		mMandateCreatedOn = mandateCreatedOn;
	}

	public void setMandateLastUse(Optional<LocalDate> mandateLastUse) {
		mMandateLastUse = mandateLastUse;
	}

	public void setMandateValidUntil(Optional<LocalDate> mandateValidUntil) {
		mMandateValidUntil = mandateValidUntil;
	}

	public void setValidUntil(Optional<LocalDate> validUntil) {
		mValidUntil = validUntil;
	}
}
