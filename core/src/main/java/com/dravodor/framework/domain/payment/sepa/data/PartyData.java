package com.dravodor.framework.domain.payment.sepa.data;

import java.util.List;

public class PartyData {

	private Object mPaymentChargesAtExpenseOf;

	private boolean mCompanyCode;

	private String mCreditorID;

	private String mCompanyECTaxNumber;

	private String mEcTaxNumber;

	private String mTaxNumber;

	private String mCompanyTaxNumber;

	private String mServiceID;

	private String mPaymentDetailsCode;

	private String mBeneficiaryCountry;

	private String mAccountHolderName;

	private String mSenderId;

	private String mCUCNumber;

	private String mName;

	public void setName(String arg0) {
		mName = arg0;
	}

	public List<LocationData> getLocations() {
		throw new UnsupportedOperationException("PartyData.getLocations");
	}

	public void setCUCNumber(String arg0) {
		mCUCNumber = arg0;
	}

	public void setSenderId(String arg0) {
		mSenderId = arg0;
	}

	public void setAccountHolderName(String arg0) {
		mAccountHolderName = arg0;
	}

	public void setBeneficiaryCountry(String arg0) {
		mBeneficiaryCountry = arg0;
	}

	public void setPaymentDetailsCode(String arg0) {
		mPaymentDetailsCode = arg0;
	}

	public String getName() {
		return mName;
	}

	public static String getCreditorID() {
		throw new UnsupportedOperationException("PartyData.getCreditorID");
	}

	public String getServiceID() {
		return mServiceID;
	}

	public String getCompanyTaxNumber() {
		return mCompanyTaxNumber;
	}

	public void setServiceID(String arg0) {
		mServiceID = arg0;
	}

	public void setTaxNumber(String arg0) {
		mTaxNumber = arg0;
	}

	public void setEcTaxNumber(String arg0) {
		mEcTaxNumber = arg0;
	}

	public void setCompanyTaxNumber(String arg0) {
		mCompanyTaxNumber = arg0;
	}

	public void setCompanyECTaxNumber(String arg0) {
		mCompanyECTaxNumber = arg0;
	}

	public void setCreditorID(String arg0) {
		mCreditorID = arg0;
	}

	public void setCompanyCode(boolean arg0) {
		mCompanyCode = arg0;
	}

	public void setPaymentChargesAtExpenseOf(Object arg0) {
		mPaymentChargesAtExpenseOf = arg0;
	}

	public static String getBeneficiaryCountry() {
		throw new UnsupportedOperationException("PartyData.getBeneficiaryCountry");
	}

	public static String getPaymentDetailsCode() {
		throw new UnsupportedOperationException("PartyData.getPaymentDetailsCode");
	}
}
