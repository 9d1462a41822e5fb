package com.branerix.igf.fi.model.personalaccount;

import java.util.List;

import com.branerix.igf.fi.model.custsupaddress.CustSupAddressModel;
import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class PersonalAccountShortModel {

	private Object mCompanyOid;

	private boolean mNegotiatedExchangeRate;

	private boolean mSubAccount;

	private ModeOfPayment mModeOfPayment;

	private String mControlAccountShortName;

	private String mControlAccountCode;

	private String mControlAccountOid;

	private List<com.branerix.igf.ca.model.analysiscode.AnalysisCodePresetModel> mAnalysisCodesForOpenItems;

	private Optional<CustSupAddressModel> mCustSupAddress;

	private String mShortAddress;

	private boolean mOneOff;

	private String mCode;

	private boolean mCustomer;

	private ObjectIdentifierModel mObjectIdentifier;

	private boolean mShipmentBlock;

	private boolean mTransitoryCustomer;

	public void setTransitoryCustomer(boolean arg0) {
		mTransitoryCustomer = arg0;
	}

	public void setShipmentBlock(boolean arg0) {
		mShipmentBlock = arg0;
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

	public void setCustSupAddress(Optional<CustSupAddressModel> arg0) {
		mCustSupAddress = arg0;
	}

	public void setShortAddress(String arg0) {
		mShortAddress = arg0;
	}

	public void setSubAccount(boolean arg0) {
		mSubAccount = arg0;
	}

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setCode(String arg0) {
		mCode = arg0;
	}

	public void setCustomer(boolean arg0) {
		mCustomer = arg0;
	}

	public void setNegotiatedExchangeRate(boolean arg0) {
		mNegotiatedExchangeRate = arg0;
	}

	public void setControlAccountCode(String arg0) {
		mControlAccountCode = arg0;
	}

	public void setOneOff(boolean arg0) {
		mOneOff = arg0;
	}

	public void setCompanyOid(Object arg0) {
		mCompanyOid = arg0;
	}

	public void setControlAccountShortName(String arg0) {
		mControlAccountShortName = arg0;
	}

	public void setModeOfPayment(ModeOfPayment arg0) {
		mModeOfPayment = arg0;
	}

	public void setControlAccountOid(String arg0) {
		mControlAccountOid = arg0;
	}

	public void setAnalysisCodesForOpenItems(List<com.branerix.igf.ca.model.analysiscode.AnalysisCodePresetModel> arg0) {
		mAnalysisCodesForOpenItems = arg0;
	}
}
