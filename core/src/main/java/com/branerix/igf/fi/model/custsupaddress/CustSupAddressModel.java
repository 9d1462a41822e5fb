/*
 * Holds an address of a customer or supplier as the client edits it: identity, short address, one
 * name, street, postal code, town, country code, contact numbers and mail, homepage and EC and VAT
 * tax numbers. Every field starts as null and is only changed through its setter.
 * CustSupAddressMapper reads and writes every field except the homepage URL and the two tax
 * numbers.
 */
package com.branerix.igf.fi.model.custsupaddress;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

/** An address of customers and suppliers as the client edits it. */
public class CustSupAddressModel {

	private ObjectIdentifierModel mObjectIdentifier;
	private String mShortAddress;
	/**
	 * One name; CustSupAddressMapper sends it as the struct's first name line and fills it by
	 * joining the struct's two name lines with a blank.
	 */
	private String mName;
	private String mStreet;
	private String mPostalCode;
	private String mTown;
	/**
	 * Travels as the struct's oidCountry value in both directions.
	 */
	private String mCountryCode;
	private String mPhone;
	private String mFax;
	private String mEMail;
	/**
	 * Not read or written by CustSupAddressMapper, nor are the two tax numbers below.
	 */
	private String mHomepageURL;
	private String mEcTaxNumber;
	private String mVatTaxNumber;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public String getShortAddress() {
		return mShortAddress;
	}

	public void setShortAddress(String value) {
		mShortAddress = value;
	}

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public String getStreet() {
		return mStreet;
	}

	public void setStreet(String value) {
		mStreet = value;
	}

	public String getPostalCode() {
		return mPostalCode;
	}

	public void setPostalCode(String value) {
		mPostalCode = value;
	}

	public String getTown() {
		return mTown;
	}

	public void setTown(String value) {
		mTown = value;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public void setCountryCode(String value) {
		mCountryCode = value;
	}

	public String getPhone() {
		return mPhone;
	}

	public void setPhone(String value) {
		mPhone = value;
	}

	public String getFax() {
		return mFax;
	}

	public void setFax(String value) {
		mFax = value;
	}

	public String getEMail() {
		return mEMail;
	}

	public void setEMail(String value) {
		mEMail = value;
	}

	public String getHomepageURL() {
		return mHomepageURL;
	}

	public void setHomepageURL(String value) {
		mHomepageURL = value;
	}

	public String getEcTaxNumber() {
		return mEcTaxNumber;
	}

	public void setEcTaxNumber(String value) {
		mEcTaxNumber = value;
	}

	public String getVatTaxNumber() {
		return mVatTaxNumber;
	}

	public void setVatTaxNumber(String value) {
		mVatTaxNumber = value;
	}
}
