/*
 * Holds a bank's details: optional texts for sort code, IBAN, name, branch, SWIFT/BIC, zip code
 * and ABA number, plus language, bank country and postal and electronic addresses. The Optional
 * fields start empty rather than null, so a fresh model can be read without null checks. Bank
 * country and the two address fields start as null. BankMapper reads and writes only the six text
 * fields name, sort code, SWIFT/BIC, IBAN, zip code and ABA number; the branch and the other
 * fields stay as they are.
 */
package com.branerix.igf.fi.model.bankaccount;


public class BankDataModel {

	/**
	 * Starts empty; setLanguage stores whatever it is given, including null.
	 */
	private java.util.Optional<com.branerix.igf.ca.model.language.LanguageModel> mLanguage = java.util.Optional.empty();

	/**
	 * Plain reference with no default, unlike the Optional fields; null until set.
	 */
	private com.branerix.igf.ca.model.common.ObjectIdentifierModel mBankCountry;

	/**
	 * Each Optional text field below starts empty, and its setter replaces the whole Optional.
	 */
	private java.util.Optional<String> mSortCode = java.util.Optional.empty();

	private java.util.Optional<String> mIban = java.util.Optional.empty();

	private java.util.Optional<String> mBankName = java.util.Optional.empty();

	private java.util.Optional<String> mBranch = java.util.Optional.empty();

	private java.util.Optional<String> mSwiftBIC = java.util.Optional.empty();

	private java.util.Optional<String> mZipCode = java.util.Optional.empty();

	private java.util.Optional<String> mAbaNumber = java.util.Optional.empty();

	/**
	 * Address fields have no default and stay null until their setters are called.
	 */
	private com.dravodor.framework.basictypes.addresses.IPostalAddress mPostalAddress;

	private com.dravodor.framework.basictypes.addresses.ElectronicAddress mElectronicAddress;

	public java.util.Optional<com.branerix.igf.ca.model.language.LanguageModel> getLanguage() {
		return mLanguage;
	}

	public void setLanguage(java.util.Optional<com.branerix.igf.ca.model.language.LanguageModel> value) {
		mLanguage = value;
	}

	public com.branerix.igf.ca.model.common.ObjectIdentifierModel getBankCountry() {
		return mBankCountry;
	}

	public void setBankCountry(com.branerix.igf.ca.model.common.ObjectIdentifierModel value) {
		mBankCountry = value;
	}

	public java.util.Optional<String> getSortCode() {
		return mSortCode;
	}

	public void setSortCode(java.util.Optional<String> value) {
		mSortCode = value;
	}

	public java.util.Optional<String> getIban() {
		return mIban;
	}

	public void setIban(java.util.Optional<String> value) {
		mIban = value;
	}

	public java.util.Optional<String> getBankName() {
		return mBankName;
	}

	public void setBankName(java.util.Optional<String> value) {
		mBankName = value;
	}

	public java.util.Optional<String> getBranch() {
		return mBranch;
	}

	public void setBranch(java.util.Optional<String> value) {
		mBranch = value;
	}

	public java.util.Optional<String> getSwiftBIC() {
		return mSwiftBIC;
	}

	public void setSwiftBIC(java.util.Optional<String> value) {
		mSwiftBIC = value;
	}

	public java.util.Optional<String> getZipCode() {
		return mZipCode;
	}

	public void setZipCode(java.util.Optional<String> value) {
		mZipCode = value;
	}

	public java.util.Optional<String> getAbaNumber() {
		return mAbaNumber;
	}

	public void setAbaNumber(java.util.Optional<String> value) {
		mAbaNumber = value;
	}

	public com.dravodor.framework.basictypes.addresses.IPostalAddress getPostalAddress() {
		return mPostalAddress;
	}

	public void setPostalAddress(com.dravodor.framework.basictypes.addresses.IPostalAddress value) {
		mPostalAddress = value;
	}

	public com.dravodor.framework.basictypes.addresses.ElectronicAddress getElectronicAddress() {
		return mElectronicAddress;
	}

	public void setElectronicAddress(com.dravodor.framework.basictypes.addresses.ElectronicAddress value) {
		mElectronicAddress = value;
	}
}
