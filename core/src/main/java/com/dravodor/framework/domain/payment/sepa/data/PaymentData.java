package com.dravodor.framework.domain.payment.sepa.data;

import java.math.BigDecimal;

public class PaymentData {

	private String mCurrencyCode;

	private String mIban;

	private String mBic;

	private boolean mIsForeignPayment;

	private String mOidPayment;

	private String mPaymentInstrID;

	private String mBankSortingCode;

	private String mBankAccountNumber;

	private BigDecimal mAmount;

	private MandateData mMandateData;

	private String mDeviatingOwner;

	private String mUnstructuredRemittanceInfoID;

	private String mPaymentEndToEndID;

	private LocationData mBankAddress;

	private String mBankName;

	private String mAbaNumber;

	private Object mBankCountry;

	private PartyData mPartyData;

	public void setPartyData(PartyData arg0) {
		mPartyData = arg0;
	}

	public void setBankCountry(Object arg0) {
		mBankCountry = arg0;
	}

	public void setAbaNumber(String arg0) {
		mAbaNumber = arg0;
	}

	public void setBankName(String arg0) {
		mBankName = arg0;
	}

	public void setBankAddress(LocationData arg0) {
		mBankAddress = arg0;
	}

	public void setPaymentEndToEndID(String arg0) {
		mPaymentEndToEndID = arg0;
	}

	public void setUnstructuredRemittanceInfoID(String arg0) {
		mUnstructuredRemittanceInfoID = arg0;
	}

	public void setDeviatingOwner(String arg0) {
		mDeviatingOwner = arg0;
	}

	public void setMandateData(MandateData arg0) {
		mMandateData = arg0;
	}

	public void setAmount(BigDecimal arg0) {
		mAmount = arg0;
	}

	public void setBankAccountNumber(String arg0) {
		mBankAccountNumber = arg0;
	}

	public void setBankSortingCode(String arg0) {
		mBankSortingCode = arg0;
	}

	public void setPaymentInstrID(String arg0) {
		mPaymentInstrID = arg0;
	}

	public void setOidPayment(String arg0) {
		mOidPayment = arg0;
	}

	public void setIsForeignPayment(boolean arg0) {
		mIsForeignPayment = arg0;
	}

	public void setBic(String arg0) {
		mBic = arg0;
	}

	public void setIban(String arg0) {
		mIban = arg0;
	}

	public void setCurrencyCode(String arg0) {
		mCurrencyCode = arg0;
	}
}
