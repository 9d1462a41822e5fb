/*
 * Stores one credit control entry of a personal account: amounts and a credit limit in one
 * currency, days overdue, block and critical flags, a subject and a link to a dunning letter
 * session. It is a mutable bean with a getter and setter per field and no computation. The
 * balance, open amount and credit limit are therefore not checked against each other, and the
 * flags do not depend on days overdue. A new instance holds null references and false or zero
 * primitives.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;

import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;

public class CreditControlInformationModel {

	private ObjectIdentifierModel mObjectIdentifier;

	private Optional<String> mOidDunningLetterSession;

	private short mProcessNumber;

	/**
	 * The flag and the session oid are set independently, so the flag can be true while no session
	 * oid is present, and the other way round.
	 */
	private boolean mFromDunningSession;

	private Optional<String> mSubject;

	private boolean mCritical;

	private boolean mPostingBlock;

	private boolean mShipmentBlock;

	/**
	 * The optional maximum is a DaysModel, while the actual days overdue is a short; the two are
	 * stored separately and nothing here compares them.
	 */
	private Optional<com.branerix.igf.ca.model.common.DaysModel> mMaximumDaysOverdue;

	/**
	 * mDaysOverdue and mProcessNumber are shorts that default to 0, so a value above 32767 can
	 * only arrive through a narrowing cast that wraps it, e.g. 40000 becomes -25536.
	 */
	private short mDaysOverdue;

	/**
	 * BigDecimal amounts keep the scale they were given, so equals returns false for 1.0 and 1.00,
	 * while compareTo treats them as equal.
	 */
	private Optional<BigDecimal> mBalance;

	private Optional<BigDecimal> mCreditLimit;

	private Optional<BigDecimal> mOpenAmount;

	private CurrencyModel mCurrency;

	/**
	 * mDateOfReminder is a plain LocalDate rather than an Optional, so an unset date is null, not
	 * empty.
	 */
	private LocalDate mDateOfReminder;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public LocalDate getDateOfReminder() {
		return mDateOfReminder;
	}

	public CurrencyModel getCurrency() {
		return mCurrency;
	}

	public Optional<BigDecimal> getOpenAmount() {
		return mOpenAmount;
	}

	public Optional<BigDecimal> getCreditLimit() {
		return mCreditLimit;
	}

	public Optional<BigDecimal> getBalance() {
		return mBalance;
	}

	public short getDaysOverdue() {
		return mDaysOverdue;
	}

	public Optional<com.branerix.igf.ca.model.common.DaysModel> getMaximumDaysOverdue() {
		return mMaximumDaysOverdue;
	}

	public boolean isShipmentBlock() {
		return mShipmentBlock;
	}

	public boolean isPostingBlock() {
		return mPostingBlock;
	}

	public boolean isCritical() {
		return mCritical;
	}

	public Optional<String> getSubject() {
		return mSubject;
	}

	public boolean isFromDunningSession() {
		return mFromDunningSession;
	}

	public short getProcessNumber() {
		return mProcessNumber;
	}

	public Optional<String> getOidDunningLetterSession() {
		return mOidDunningLetterSession;
	}

	public void setShipmentBlock(boolean shipmentBlock) {
		mShipmentBlock = shipmentBlock;
	}

	public void setDaysOverdue(short daysOverdue) {
		mDaysOverdue = daysOverdue;
	}

	public void setPostingBlock(boolean postingBlock) {
		mPostingBlock = postingBlock;
	}

	public void setCritical(boolean critical) {
		mCritical = critical;
	}

	public void setFromDunningSession(boolean fromDunningSession) {
		mFromDunningSession = fromDunningSession;
	}

	public void setProcessNumber(short processNumber) {
		mProcessNumber = processNumber;
	}

	public void setDateOfReminder(LocalDate dateOfReminder) {
		mDateOfReminder = dateOfReminder;
	}

	public void setCurrency(CurrencyModel currency) {
		mCurrency = currency;
	}

	public void setOpenAmount(Optional<BigDecimal> openAmount) {
		mOpenAmount = openAmount;
	}

	public void setCreditLimit(Optional<BigDecimal> creditLimit) {
		mCreditLimit = creditLimit;
	}

	public void setBalance(Optional<BigDecimal> balance) {
		mBalance = balance;
	}

	public void setMaximumDaysOverdue(Optional<com.branerix.igf.ca.model.common.DaysModel> maximumDaysOverdue) {
		mMaximumDaysOverdue = maximumDaysOverdue;
	}

	public void setSubject(Optional<String> subject) {
		mSubject = subject;
	}

	public void setOidDunningLetterSession(Optional<String> oidDunningLetterSession) {
		mOidDunningLetterSession = oidDunningLetterSession;
	}
}
