/*
 * Credit limit of a customer held only in memory: it is not a PersistentObject and has no load or
 * save, but carries the objectid, version and new flag given to it. Setters for the limit data
 * call requireChangeable and throw IllegalStateException once makeReadOnly has run, while setNew
 * and the getters never check that flag. Getters return the fields exactly as set.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.accounting.domain.personalaccount.CreditLimitStatusType;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.interfaces.ICurrency;

/** A credit limit of a customer: amount, currency, validity, approval status. */
public class PersonalAccountCreditLimit implements IPersonalAccountCreditLimit {

	/**
	 * Both constructors read it from the customer, so a null customer throws NullPointerException.
	 */
	private final String mOidCustomer;
	/**
	 * Null for a new limit; only the stored constructor sets it, and no setter changes it.
	 */
	private String mObjectid;
	private int mVersion;
	/**
	 * True only from the new-limit constructor; setNew is the one way to change it later.
	 */
	private boolean mNew;
	/**
	 * Set only by makeReadOnly; no method clears it again.
	 */
	private boolean mReadOnly;
	private ICurrency mCurrency;
	private Date mValidFrom;
	private Date mValidUntil;
	/**
	 * Start value before setMaximumDaysOverdue runs, so the getter then returns -32768, not 0.
	 */
	private short mMaximumDaysOverdue = Short.MIN_VALUE;
	private BigDecimal mLimitAmount;
	private CreditLimitStatusType mCreditLimitStatus;
	private CreditLimitType mCreditLimitType;
	private RefusalReason mRefusalReason;
	private String mNote;
	private String mCreator;

	/** A new credit limit of the customer. */
	public PersonalAccountCreditLimit(Customer customer) {
		mOidCustomer = customer.getObjectid();
		mNew = true;
	}

	/** A stored credit limit of the customer. */
	public PersonalAccountCreditLimit(String objectid, int version, Customer customer) {
		mOidCustomer = customer.getObjectid();
		mObjectid = objectid;
		mVersion = version;
	}

	public String getOidCustomer() {
		return mOidCustomer;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public int getVersion() {
		return mVersion;
	}

	/** After this call the credit limit cannot be changed any more. */
	public void makeReadOnly() {
		mReadOnly = true;
	}

	public boolean isReadOnly() {
		return mReadOnly;
	}

	private void requireChangeable() {
		if (mReadOnly) {
			// For a new limit mObjectid is null, so the message reads credit limit null is
			// read-only.
			throw new IllegalStateException("credit limit " + mObjectid + " is read-only");
		}
	}

	public boolean isNew() {
		return mNew;
	}

	/**
	 * Skips requireChangeable, so the flag can still change on a read-only limit.
	 */
	public void setNew(boolean value) {
		mNew = value;
	}

	public void setLimitAmount(BigDecimal value) {
		requireChangeable();
		mLimitAmount = value;
	}

	/**
	 * Any short is accepted, negative ones included; only the read-only flag is checked.
	 */
	public void setMaximumDaysOverdue(short value) {
		requireChangeable();
		mMaximumDaysOverdue = value;
	}

	public void setCreator(String value) {
		requireChangeable();
		mCreator = value;
	}

	public void setNote(String value) {
		requireChangeable();
		mNote = value;
	}

	public void setRefusalReason(RefusalReason value) {
		requireChangeable();
		mRefusalReason = value;
	}

	public void setCreditLimitType(CreditLimitType value) {
		requireChangeable();
		mCreditLimitType = value;
	}

	public void setCreditLimitStatus(CreditLimitStatusType value) {
		requireChangeable();
		mCreditLimitStatus = value;
	}

	public void setValidFrom(Date value) {
		requireChangeable();
		mValidFrom = value;
	}

	public void setValidUntil(Date value) {
		requireChangeable();
		mValidUntil = value;
	}

	public void setCurrency(ICurrency value) {
		requireChangeable();
		mCurrency = value;
	}

	@Override
	public Date getValidFrom() {
		return mValidFrom;
	}

	@Override
	public Date getValidUntil() {
		return mValidUntil;
	}

	@Override
	public CreditLimitType getCreditLimitType() {
		return mCreditLimitType;
	}

	@Override
	public CreditLimitStatusType getCreditLimitStatus() {
		return mCreditLimitStatus;
	}

	@Override
	public BigDecimal getLimitAmount() {
		return mLimitAmount;
	}

	@Override
	public short getMaximumDaysOverdue() {
		return mMaximumDaysOverdue;
	}

	@Override
	public String getNote() {
		return mNote;
	}

	@Override
	public RefusalReason getRefusalReason() {
		return mRefusalReason;
	}

	@Override
	public ICurrency getCurrency() {
		return mCurrency;
	}

	@Override
	public String getCreator() {
		return mCreator;
	}
}
