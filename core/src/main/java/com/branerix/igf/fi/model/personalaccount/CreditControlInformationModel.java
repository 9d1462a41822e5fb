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

	private boolean mFromDunningSession;

	private Optional<String> mSubject;

	private boolean mCritical;

	private boolean mPostingBlock;

	private boolean mShipmentBlock;

	private Optional<com.branerix.igf.ca.model.common.DaysModel> mMaximumDaysOverdue;

	private short mDaysOverdue;

	private Optional<BigDecimal> mBalance;

	private Optional<BigDecimal> mCreditLimit;

	private Optional<BigDecimal> mOpenAmount;

	private CurrencyModel mCurrency;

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

	public void setShipmentBlock(boolean arg0) {
		mShipmentBlock = arg0;
	}

	public void setDaysOverdue(short arg0) {
		mDaysOverdue = arg0;
	}

	public void setPostingBlock(boolean arg0) {
		mPostingBlock = arg0;
	}

	public void setCritical(boolean arg0) {
		mCritical = arg0;
	}

	public void setFromDunningSession(boolean arg0) {
		mFromDunningSession = arg0;
	}

	public void setProcessNumber(short arg0) {
		mProcessNumber = arg0;
	}

	public void setDateOfReminder(LocalDate arg0) {
		mDateOfReminder = arg0;
	}

	public void setCurrency(CurrencyModel arg0) {
		mCurrency = arg0;
	}

	public void setOpenAmount(Optional<BigDecimal> arg0) {
		mOpenAmount = arg0;
	}

	public void setCreditLimit(Optional<BigDecimal> arg0) {
		mCreditLimit = arg0;
	}

	public void setBalance(Optional<BigDecimal> arg0) {
		mBalance = arg0;
	}

	public void setMaximumDaysOverdue(Optional<com.branerix.igf.ca.model.common.DaysModel> arg0) {
		mMaximumDaysOverdue = arg0;
	}

	public void setSubject(Optional<String> arg0) {
		mSubject = arg0;
	}

	public void setOidDunningLetterSession(Optional<String> arg0) {
		mOidDunningLetterSession = arg0;
	}
}
