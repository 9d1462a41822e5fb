/*
 * A plain holder for a bank's identifying data: name, branch, sorting code, SWIFT, BIC, ABA
 * number, PC code, country, addresses and correspondence language. BankAccountPersistencyManager
 * fills the codes, name and country from the bank account row, but does not set branch, addresses
 * or language. getSwiftBIC is the only method that does more than get or set one field.
 */
package com.dravodor.accounting.domain.bankaccount;


import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.basictypes.addresses.ElectronicAddress;
import com.dravodor.serverbase.domain.language.Language;

/** The bank of a bank account: name, codes and address. */
public class BankData implements IBankData {

	private Language mCorrespondenceLanguage;

	private ICountry mCountry;

	private String mBankSortingCode;

	private String mOtherReference;

	private String mBankName;

	private String mBankbranch;

	private String mSwift;

	private String mPcCode;

	private String mAbaNumber;

	/**
	 * getSwiftBIC prefers this value to the SWIFT code.
	 */
	private String mBIC;

	private IPostalAddress mPostalAddress;

	private ElectronicAddress mElectronicAddress;

	public Language getCorrespondenceLanguage() {
		return mCorrespondenceLanguage;
	}

	public void setCorrespondenceLanguage(Language value) {
		mCorrespondenceLanguage = value;
	}

	public ICountry getCountry() {
		return mCountry;
	}

	public void setCountry(ICountry value) {
		mCountry = value;
	}

	public String getBankSortingCode() {
		return mBankSortingCode;
	}

	public void setBankSortingCode(String value) {
		mBankSortingCode = value;
	}

	public String getOtherReference() {
		return mOtherReference;
	}

	public void setOtherReference(String value) {
		mOtherReference = value;
	}

	public String getBankName() {
		return mBankName;
	}

	public void setBankName(String value) {
		mBankName = value;
	}

	public String getBankbranch() {
		return mBankbranch;
	}

	public void setBankbranch(String value) {
		mBankbranch = value;
	}

	public String getSwift() {
		return mSwift;
	}

	public void setSwift(String value) {
		mSwift = value;
	}

	public String getPcCode() {
		return mPcCode;
	}

	public void setPcCode(String value) {
		mPcCode = value;
	}

	public String getAbaNumber() {
		return mAbaNumber;
	}

	public void setAbaNumber(String value) {
		mAbaNumber = value;
	}

	public String getBIC() {
		return mBIC;
	}

	public void setBIC(String value) {
		mBIC = value;
	}

	public IPostalAddress getPostalAddress() {
		return mPostalAddress;
	}

	public void setPostalAddress(IPostalAddress value) {
		mPostalAddress = value;
	}

	public ElectronicAddress getElectronicAddress() {
		return mElectronicAddress;
	}

	public void setElectronicAddress(ElectronicAddress value) {
		mElectronicAddress = value;
	}

	/** the BIC, or the SWIFT code where no BIC is given */
	public String getSwiftBIC() {
		// A null or empty BIC falls back to the SWIFT code, which may itself be null. A BIC that
		// is set wins even when the SWIFT code differs from it.
		return mBIC != null && !mBIC.isEmpty() ? mBIC : mSwift;
	}
}
