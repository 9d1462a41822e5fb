package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class BankAddressModel {

	private Optional<LocalDate> mMandateValidUntil;

	private Optional<LocalDate> mValidUntil;

	private Optional<String> mCreditorIdentifier;

	private Optional<LocalDate> mMandateLastUse;

	private boolean mOneOffDirectDebit;

	private boolean mCoreDirectDebit;

	private Optional<LocalDate> mMandateCreatedOn;

	private Optional<String> mMandateReference;

	private Optional<com.branerix.igf.ca.model.currency.CurrencyModel> mCurrency;

	private Optional<String> mZipCode;

	private com.branerix.igf.fi.model.bankaccount.BankDataModel mBankData;

	private Optional<String> mAccountHolderName;

	private Optional<String> mAccountNumber;

	private boolean mDefaultAddress;

	private ObjectIdentifierModel mObjectIdentifier;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setDefaultAddress(boolean arg0) {
		mDefaultAddress = arg0;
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

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setAccountNumber(Optional<String> arg0) {
		mAccountNumber = arg0;
	}

	public void setAccountHolderName(Optional<String> arg0) {
		mAccountHolderName = arg0;
	}

	public void setZipCode(Optional<String> arg0) {
		mZipCode = arg0;
	}

	public void setMandateReference(Optional<String> arg0) {
		mMandateReference = arg0;
	}

	public void setCoreDirectDebit(boolean arg0) {
		mCoreDirectDebit = arg0;
	}

	public void setOneOffDirectDebit(boolean arg0) {
		mOneOffDirectDebit = arg0;
	}

	public void setCreditorIdentifier(Optional<String> arg0) {
		mCreditorIdentifier = arg0;
	}

	public void setBankData(com.branerix.igf.fi.model.bankaccount.BankDataModel arg0) {
		mBankData = arg0;
	}

	public void setCurrency(Optional<com.branerix.igf.ca.model.currency.CurrencyModel> arg0) {
		mCurrency = arg0;
	}

	public void setMandateCreatedOn(Optional<LocalDate> arg0) {
		mMandateCreatedOn = arg0;
	}

	public void setMandateLastUse(Optional<LocalDate> arg0) {
		mMandateLastUse = arg0;
	}

	public void setMandateValidUntil(Optional<LocalDate> arg0) {
		mMandateValidUntil = arg0;
	}

	public void setValidUntil(Optional<LocalDate> arg0) {
		mValidUntil = arg0;
	}
}
