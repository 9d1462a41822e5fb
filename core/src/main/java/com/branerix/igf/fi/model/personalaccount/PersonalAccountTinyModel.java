package com.branerix.igf.fi.model.personalaccount;

import java.util.List;

import com.branerix.igf.ca.model.currency.CurrencyAmountModel;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class PersonalAccountTinyModel {

	private boolean mPostingBlock;

	private boolean mGroupAccounts;

	private boolean mFactoring;

	private String mShortNameControlAccount;

	private Optional<String> mEuTaxRegistrationNo;

	private Optional<String> mName;

	private Optional<String> mCity;

	private Optional<String> mCountry;

	private boolean mOneOff;

	private String mCodeControlAccount;

	private String mTermsOfPaymentOid;

	private String mShortAddress;

	private String mCode;

	private boolean mSubAccount;

	private ObjectIdentifierModel mObjectIdentifier;

	private Optional<CurrencyAmountModel> mBalance;

	private boolean mShipmentBlock;

	private Object mShipmentBlockReason;

	private Object mAccountType;

	public void setAccountType(Object arg0) {
		mAccountType = arg0;
	}

	public void setShipmentBlockReason(Object arg0) {
		mShipmentBlockReason = arg0;
	}

	public void setShipmentBlock(boolean arg0) {
		mShipmentBlock = arg0;
	}

	public void setBalance(Optional<CurrencyAmountModel> arg0) {
		mBalance = arg0;
	}

	public Optional<CurrencyAmountModel> getBalance() {
		return mBalance;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public Object getAccountType() {
		return mAccountType;
	}

	public boolean isSubAccount() {
		return mSubAccount;
	}

	public String getCode() {
		return mCode;
	}

	public String getShortAddress() {
		return mShortAddress;
	}

	public boolean isShipmentBlock() {
		return mShipmentBlock;
	}

	public Object getShipmentBlockReason() {
		return mShipmentBlockReason;
	}

	public String getTermsOfPaymentOid() {
		return mTermsOfPaymentOid;
	}

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setCode(String arg0) {
		mCode = arg0;
	}

	public void setCodeControlAccount(String arg0) {
		mCodeControlAccount = arg0;
	}

	public void setOneOff(boolean arg0) {
		mOneOff = arg0;
	}

	public void setTermsOfPaymentOid(String arg0) {
		mTermsOfPaymentOid = arg0;
	}

	public void setCountry(Optional<String> arg0) {
		mCountry = arg0;
	}

	public void setCity(Optional<String> arg0) {
		mCity = arg0;
	}

	public void setName(Optional<String> arg0) {
		mName = arg0;
	}

	public void setEuTaxRegistrationNo(Optional<String> arg0) {
		mEuTaxRegistrationNo = arg0;
	}

	public void setShortNameControlAccount(String arg0) {
		mShortNameControlAccount = arg0;
	}

	public void setFactoring(boolean arg0) {
		mFactoring = arg0;
	}

	public void setGroupAccounts(boolean arg0) {
		mGroupAccounts = arg0;
	}

	public void setPostingBlock(boolean arg0) {
		mPostingBlock = arg0;
	}

	public void setShortAddress(String arg0) {
		mShortAddress = arg0;
	}

	public void setSubAccount(boolean arg0) {
		mSubAccount = arg0;
	}

	private List<Optional<String>> mAnalysisCodes;

	public List<Optional<String>> getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(List<Optional<String>> value) {
		mAnalysisCodes = value;
	}
}
