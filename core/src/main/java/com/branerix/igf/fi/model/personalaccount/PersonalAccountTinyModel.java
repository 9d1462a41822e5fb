/*
 * Mutable holder for a reduced view of a personal account: flags, codes, optional address parts,
 * an optional balance and a list of optional analysis codes. Each accessor stores or returns the
 * reference it is given, with no checks, copying or defaults. Every reference field therefore
 * stays null until its setter runs. The account type and the shipment block reason are typed as
 * Object, so whatever a caller stores comes back unchanged and the caller must know its real type.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.util.List;

import com.branerix.igf.ca.model.currency.CurrencyAmountModel;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class PersonalAccountTinyModel {

	/**
	 * Boolean flags such as this one start as false, so a freshly built instance reports no block.
	 */
	private boolean mPostingBlock;

	private boolean mGroupAccounts;

	private boolean mFactoring;

	private String mShortNameControlAccount;

	/**
	 * The Optional-typed fields hold null, not Optional.empty(), until their setter runs, so a
	 * reader must either set them first or check for null.
	 */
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

	/**
	 * The getter returns this identifier exactly as stored.
	 */
	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * Present only when a balance was supplied; an empty Optional and a never-set null are
	 * separate states here.
	 */
	private Optional<CurrencyAmountModel> mBalance;

	private boolean mShipmentBlock;

	private Object mShipmentBlockReason;

	private Object mAccountType;

	public void setAccountType(Object accountType) {
		mAccountType = accountType;
	}

	public void setShipmentBlockReason(Object shipmentBlockReason) {
		mShipmentBlockReason = shipmentBlockReason;
	}

	public void setShipmentBlock(boolean shipmentBlock) {
		mShipmentBlock = shipmentBlock;
	}

	public void setBalance(Optional<CurrencyAmountModel> balance) {
		mBalance = balance;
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

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public void setCodeControlAccount(String codeControlAccount) {
		mCodeControlAccount = codeControlAccount;
	}

	public void setOneOff(boolean oneOff) {
		mOneOff = oneOff;
	}

	public void setTermsOfPaymentOid(String termsOfPaymentOid) {
		mTermsOfPaymentOid = termsOfPaymentOid;
	}

	public void setCountry(Optional<String> country) {
		mCountry = country;
	}

	public void setCity(Optional<String> city) {
		mCity = city;
	}

	public void setName(Optional<String> name) {
		mName = name;
	}

	public void setEuTaxRegistrationNo(Optional<String> euTaxRegistrationNo) {
		mEuTaxRegistrationNo = euTaxRegistrationNo;
	}

	public void setShortNameControlAccount(String shortNameControlAccount) {
		mShortNameControlAccount = shortNameControlAccount;
	}

	public void setFactoring(boolean factoring) {
		mFactoring = factoring;
	}

	public void setGroupAccounts(boolean groupAccounts) {
		mGroupAccounts = groupAccounts;
	}

	public void setPostingBlock(boolean postingBlock) {
		mPostingBlock = postingBlock;
	}

	public void setShortAddress(String shortAddress) {
		mShortAddress = shortAddress;
	}

	public void setSubAccount(boolean subAccount) {
		mSubAccount = subAccount;
	}

	/**
	 * Each element is an Optional, so an absent code can keep its slot in the list. The list
	 * reference is stored and returned as given, so changes made through either side are shared.
	 */
	private List<Optional<String>> mAnalysisCodes;

	public List<Optional<String>> getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(List<Optional<String>> value) {
		mAnalysisCodes = value;
	}
}
