/*
 * One time period of a Bank, holding the owning Bank, a short and a long description, a BIC code
 * and a bank code number next to the effective and valid dates kept in the base class. Loading,
 * saving and deleting go through BankTPPersistencyManager, which fills the package-private setters
 * and setData.
 */
package com.dravodor.personnel.domain.global.bank;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class BankTP extends PersonnelTimedPersistenceObject {
	private Bank mBank;
	private String mShortDescription;
	private String mLongDescription;
	private String mBicCode;
	private String mBankCodeNumber;

	public String getBicCode() {
		requireLoaded();
		return mBicCode;
	}

	public String getBankCodeNumber() {
		requireLoaded();
		return mBankCodeNumber;
	}

	public Bank getBank() {
		requireLoaded();
		return mBank;
	}

	public String getShortDescription() {
		requireLoaded();
		return mShortDescription;
	}

	public BankTP() {
		super(1);
	}

	protected BankTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected BankTP createNew() {
		// Copies every field value, including the shared Bank reference, into a new instance made
		// with readOnly false; no id or version is passed to the copy.
		BankTP copy = new BankTP(false);
		copy.mBank = mBank;
		copy.mShortDescription = mShortDescription;
		copy.mLongDescription = mLongDescription;
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mBicCode = mBicCode;
		copy.mBankCodeNumber = mBankCodeNumber;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only checkDates runs; none of the description or code fields is validated in this
		// method.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// A period uses its own domain key as root key, not its Bank's.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Bank TP";
	}

	void setShortDescription(String value) {
		mShortDescription = value;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	void setLongDescription(String value) {
		mLongDescription = value;
	}

	void setBank(Bank value) {
		mBank = value;
	}

	/**
	 * Used by BankTPPersistencyManager for rows already stored, before fill sets their fields.
	 */
	BankTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		BankTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		BankTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		BankTPPersistencyManager.delete(this);
	}

	/**
	 * Sets the owner and all four text fields in one step; the dates are set separately by the
	 * caller.
	 */
	void setData(Bank root, String shortDescription, String longDescription, String bicCode, String bankCodeNumber) {
		mBank = root;
		mShortDescription = shortDescription;
		mLongDescription = longDescription;
		mBicCode = bicCode;
		mBankCodeNumber = bankCodeNumber;
	}
}
