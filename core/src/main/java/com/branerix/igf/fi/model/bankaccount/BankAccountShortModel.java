/*
 * Holds the four values by which a company bank account is listed: identity, code, bank name and
 * IBAN. Every field is a plain reference that starts as null and is only changed through its
 * setter.
 */
package com.branerix.igf.fi.model.bankaccount;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

/** A company bank account as the client lists it: identity, code, bank name and IBAN. */
public class BankAccountShortModel {

	/**
	 * Identifies the account; null until setObjectIdentifier is called.
	 */
	private ObjectIdentifierModel mObjectIdentifier;

	private String mCode;

	private String mBankName;

	private String mIban;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public String getBankName() {
		return mBankName;
	}

	public void setBankName(String value) {
		mBankName = value;
	}

	public String getIban() {
		return mIban;
	}

	public void setIban(String value) {
		mIban = value;
	}
}
