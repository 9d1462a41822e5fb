package com.branerix.igf.fi.model.personalaccount;

import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class PersonalAccountShortModel {

	private Object mCompanyOid;

	private BigDecimal mNegotiatedExchangeRate;

	private boolean mSubAccount;

	private ModeOfPayment mModeOfPayment;

	private String mControlAccountShortName;

	private String mControlAccountCode;

	private Optional<Object> mControlAccountOid;

	private CurrencyModel mAnalysisCodesForOpenItems;

	private Optional<Object> mCustSupAddress;

	private Object mShortAddress;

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

	public Object getShortAddress() {
		return mShortAddress;
	}

	public Optional<Object> getCustSupAddress() {
		return mCustSupAddress;
	}

	public CurrencyModel getAnalysisCodesForOpenItems() {
		return mAnalysisCodesForOpenItems;
	}

	public boolean isNegotiatedExchangeRate() {
		throw new UnsupportedOperationException("PersonalAccountShortModel.isNegotiatedExchangeRate");
	}

	public Optional<Object> getControlAccountOid() {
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

	public void setCustSupAddress(Optional<Object> arg0) {
		mCustSupAddress = arg0;
	}

	public void setShortAddress(Object arg0) {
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

	public void setNegotiatedExchangeRate(BigDecimal arg0) {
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

	public void setControlAccountOid(Optional<Object> arg0) {
		mControlAccountOid = arg0;
	}

	public void setAnalysisCodesForOpenItems(CurrencyModel arg0) {
		mAnalysisCodesForOpenItems = arg0;
	}
}
