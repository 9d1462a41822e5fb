/*
 * Holds the short view of a personal account: identity, code, short address, control-account
 * details, mode of payment, analysis code presets and several yes/no flags. It is plain mutable
 * state with no checks, and every method reads or writes one field.
 * PersonalAccountShortWithBalanceModel extends it, and PersonalAccountModel extends that in turn,
 * so fields set here also describe those richer views.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.util.List;

import com.branerix.igf.fi.model.custsupaddress.CustSupAddressModel;
import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class PersonalAccountShortModel {

	/**
	 * Typed Object and written only through setCompanyOid, so it accepts any value.
	 */
	private Object mCompanyOid;

	private boolean mNegotiatedExchangeRate;

	/**
	 * PersonalAccountShortWithBalanceModel declares its own mSubAccount and overrides
	 * setSubAccount. On instances of that class, this field is not the one written.
	 */
	private boolean mSubAccount;

	private ModeOfPayment mModeOfPayment;

	/**
	 * The control account is carried as three separate strings (short name, code, oid). Each is
	 * set on its own, and nothing keeps them consistent.
	 */
	private String mControlAccountShortName;

	private String mControlAccountCode;

	private String mControlAccountOid;

	private List<com.branerix.igf.ca.model.analysiscode.AnalysisCodePresetModel> mAnalysisCodesForOpenItems;

	/**
	 * The address model is Optional, while mShortAddress is a plain String that reads null until
	 * set.
	 */
	private Optional<CustSupAddressModel> mCustSupAddress;

	private String mShortAddress;

	/**
	 * The flags mOneOff, mCustomer, mShipmentBlock and mTransitoryCustomer are primitive and start
	 * false. None of them is derived from another.
	 */
	private boolean mOneOff;

	private String mCode;

	private boolean mCustomer;

	private ObjectIdentifierModel mObjectIdentifier;

	private boolean mShipmentBlock;

	private boolean mTransitoryCustomer;

	public void setTransitoryCustomer(boolean transitoryCustomer) {
		mTransitoryCustomer = transitoryCustomer;
	}

	public void setShipmentBlock(boolean shipmentBlock) {
		mShipmentBlock = shipmentBlock;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public boolean isCustomer() {
		return mCustomer;
	}

	public String getCode() {
		return mCode;
	}

	public boolean isOneOff() {
		return mOneOff;
	}

	public String getShortAddress() {
		return mShortAddress;
	}

	public Optional<CustSupAddressModel> getCustSupAddress() {
		return mCustSupAddress;
	}

	public List<com.branerix.igf.ca.model.analysiscode.AnalysisCodePresetModel> getAnalysisCodesForOpenItems() {
		return mAnalysisCodesForOpenItems;
	}

	public boolean isNegotiatedExchangeRate() {
		return mNegotiatedExchangeRate;
	}

	public String getControlAccountOid() {
		return mControlAccountOid;
	}

	public String getControlAccountCode() {
		return mControlAccountCode;
	}

	public String getControlAccountShortName() {
		return mControlAccountShortName;
	}

	public ModeOfPayment getModeOfPayment() {
		return mModeOfPayment;
	}

	public boolean isTransitoryCustomer() {
		return mTransitoryCustomer;
	}

	public boolean isShipmentBlock() {
		return mShipmentBlock;
	}

	public void setCustSupAddress(Optional<CustSupAddressModel> custSupAddress) {
		mCustSupAddress = custSupAddress;
	}

	public void setShortAddress(String shortAddress) {
		mShortAddress = shortAddress;
	}

	/**
	 * On a PersonalAccountShortWithBalanceModel this method is overridden, so the call writes the
	 * subclass field instead.
	 */
	public void setSubAccount(boolean subAccount) {
		mSubAccount = subAccount;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public void setCustomer(boolean customer) {
		mCustomer = customer;
	}

	public void setNegotiatedExchangeRate(boolean negotiatedExchangeRate) {
		mNegotiatedExchangeRate = negotiatedExchangeRate;
	}

	public void setControlAccountCode(String controlAccountCode) {
		mControlAccountCode = controlAccountCode;
	}

	public void setOneOff(boolean oneOff) {
		mOneOff = oneOff;
	}

	public void setCompanyOid(Object companyOid) {
		mCompanyOid = companyOid;
	}

	public void setControlAccountShortName(String controlAccountShortName) {
		mControlAccountShortName = controlAccountShortName;
	}

	public void setModeOfPayment(ModeOfPayment modeOfPayment) {
		mModeOfPayment = modeOfPayment;
	}

	public void setControlAccountOid(String controlAccountOid) {
		mControlAccountOid = controlAccountOid;
	}

	/**
	 * Keeps the given list reference, so later changes to that list show through
	 * getAnalysisCodesForOpenItems.
	 */
	public void setAnalysisCodesForOpenItems(List<com.branerix.igf.ca.model.analysiscode.AnalysisCodePresetModel> analysisCodesForOpenItems) {
		mAnalysisCodesForOpenItems = analysisCodesForOpenItems;
	}
}
