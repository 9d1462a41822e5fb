package com.branerix.igf.fi.model.bankaccount;


public class BankDataModel {

	private Object mLanguage;

	private Object mBankCountry;

	private String mSortCode;

	private String mIban;

	private String mBankName;

	private Object mBranch;

	private String mSwiftBIC;

	private String mZipCode;

	private String mAbaNumber;

	private Object mPostalAddress;

	private Object mElectronicAddress;

	public Object getLanguage() {
		return mLanguage;
	}

	public void setLanguage(Object value) {
		mLanguage = value;
	}

	public Object getBankCountry() {
		return mBankCountry;
	}

	public void setBankCountry(Object value) {
		mBankCountry = value;
	}

	public String getSortCode() {
		return mSortCode;
	}

	public void setSortCode(String value) {
		mSortCode = value;
	}

	public String getIban() {
		return mIban;
	}

	public void setIban(String value) {
		mIban = value;
	}

	public String getBankName() {
		return mBankName;
	}

	public void setBankName(String value) {
		mBankName = value;
	}

	public Object getBranch() {
		return mBranch;
	}

	public void setBranch(Object value) {
		mBranch = value;
	}

	public String getSwiftBIC() {
		return mSwiftBIC;
	}

	public void setSwiftBIC(String value) {
		mSwiftBIC = value;
	}

	public String getZipCode() {
		return mZipCode;
	}

	public void setZipCode(String value) {
		mZipCode = value;
	}

	public String getAbaNumber() {
		return mAbaNumber;
	}

	public void setAbaNumber(String value) {
		mAbaNumber = value;
	}

	public Object getPostalAddress() {
		return mPostalAddress;
	}

	public void setPostalAddress(Object value) {
		mPostalAddress = value;
	}

	public Object getElectronicAddress() {
		return mElectronicAddress;
	}

	public void setElectronicAddress(Object value) {
		mElectronicAddress = value;
	}
}
