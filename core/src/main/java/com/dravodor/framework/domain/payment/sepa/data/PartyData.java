/*
 * Holds the data of one party of a SEPA message as mutable fields with plain getters and setters:
 * names, identifiers, tax numbers, the charges agreement and a list of addresses. No field is
 * validated, and unset strings and the charges setting stay null. A transaction and a group header
 * each reference a PartyData, so the same type serves the initiating party and the creditor or
 * debtor.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.util.ArrayList;
import java.util.List;

/** A party (initiating party, creditor/debtor, beneficiary) of a SEPA message. */
public class PartyData {

	private String mName;
	/**
	 * Kept apart from mName, so the account holder name can differ from the party name.
	 */
	private String mAccountHolderName;
	private String mCreditorID;
	private String mCUCNumber;
	private String mSenderId;
	private String mBeneficiaryCountry;
	private String mPaymentDetailsCode;
	private String mServiceID;
	private String mCompanyTaxNumber;
	/**
	 * The company and the party tax numbers, each with an EC variant, are separate fields; none is
	 * derived from another.
	 */
	private String mCompanyECTaxNumber;
	private String mTaxNumber;
	private String mEcTaxNumber;
	private String mCodiceFiscale;
	private String mCompanyCode;
	/**
	 * Who bears the charges (DEBTOR, CREDITOR or SHARED); null until set, and no default is
	 * assumed here.
	 */
	private PaymentChargesAtExpenseOf mPaymentChargesAtExpenseOf;

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public String getAccountHolderName() {
		return mAccountHolderName;
	}

	public void setAccountHolderName(String value) {
		mAccountHolderName = value;
	}

	public String getCreditorID() {
		return mCreditorID;
	}

	public void setCreditorID(String value) {
		mCreditorID = value;
	}

	public String getCUCNumber() {
		return mCUCNumber;
	}

	public void setCUCNumber(String value) {
		mCUCNumber = value;
	}

	public String getSenderId() {
		return mSenderId;
	}

	public void setSenderId(String value) {
		mSenderId = value;
	}

	public String getBeneficiaryCountry() {
		return mBeneficiaryCountry;
	}

	public void setBeneficiaryCountry(String value) {
		mBeneficiaryCountry = value;
	}

	public String getPaymentDetailsCode() {
		return mPaymentDetailsCode;
	}

	public void setPaymentDetailsCode(String value) {
		mPaymentDetailsCode = value;
	}

	public String getServiceID() {
		return mServiceID;
	}

	public void setServiceID(String value) {
		mServiceID = value;
	}

	public String getCompanyTaxNumber() {
		return mCompanyTaxNumber;
	}

	public void setCompanyTaxNumber(String value) {
		mCompanyTaxNumber = value;
	}

	public String getCompanyECTaxNumber() {
		return mCompanyECTaxNumber;
	}

	public void setCompanyECTaxNumber(String value) {
		mCompanyECTaxNumber = value;
	}

	public String getTaxNumber() {
		return mTaxNumber;
	}

	public void setTaxNumber(String value) {
		mTaxNumber = value;
	}

	public String getEcTaxNumber() {
		return mEcTaxNumber;
	}

	public void setEcTaxNumber(String value) {
		mEcTaxNumber = value;
	}

	public String getCodiceFiscale() {
		return mCodiceFiscale;
	}

	public void setCodiceFiscale(String value) {
		mCodiceFiscale = value;
	}

	public String getCompanyCode() {
		return mCompanyCode;
	}

	public void setCompanyCode(String value) {
		mCompanyCode = value;
	}

	public PaymentChargesAtExpenseOf getPaymentChargesAtExpenseOf() {
		return mPaymentChargesAtExpenseOf;
	}

	public void setPaymentChargesAtExpenseOf(PaymentChargesAtExpenseOf value) {
		mPaymentChargesAtExpenseOf = value;
	}

	/**
	 * Created once and final, so getLocations never returns null; there is no setter, so callers
	 * add addresses to this live list, and an empty list means the party has no address.
	 */
	private final List<LocationData> mLocations = new ArrayList<LocationData>();

	public List<LocationData> getLocations() {
		return mLocations;
	}

}
