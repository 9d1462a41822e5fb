package com.branerix.igf.fi.model.personalaccount;

import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;

public class CreditControlInformationModel {

	private ObjectIdentifierModel mObjectIdentifier;

	private Optional<String> mOidDunningLetterSession;

	private String mProcessNumber;

	private boolean mFromDunningSession;

	private String mSubject;

	private boolean mCritical;

	private boolean mPostingBlock;

	private boolean mShipmentBlock;

	private Optional<Integer> mMaximumDaysOverdue;

	private short mDaysOverdue;

	private BigDecimal mBalance;

	private Optional<PersonalAccountCreditLimitModel> mCreditLimit;

	private BigDecimal mOpenAmount;

	private CurrencyModel mCurrency;

	private Date mDateOfReminder;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public Date getDateOfReminder() {
		return mDateOfReminder;
	}

	public CurrencyModel getCurrency() {
		return mCurrency;
	}

	public BigDecimal getOpenAmount() {
		return mOpenAmount;
	}

	public Optional<PersonalAccountCreditLimitModel> getCreditLimit() {
		return mCreditLimit;
	}

	public BigDecimal getBalance() {
		return mBalance;
	}

	public short getDaysOverdue() {
		return mDaysOverdue;
	}

	public Optional<Integer> getMaximumDaysOverdue() {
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

	public String getSubject() {
		return mSubject;
	}

	public boolean isFromDunningSession() {
		return mFromDunningSession;
	}

	public String getProcessNumber() {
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

	public void setProcessNumber(String arg0) {
		mProcessNumber = arg0;
	}

	public void setDateOfReminder(Date arg0) {
		mDateOfReminder = arg0;
	}

	public void setCurrency(CurrencyModel arg0) {
		mCurrency = arg0;
	}

	public void setOpenAmount(BigDecimal arg0) {
		mOpenAmount = arg0;
	}

	public void setCreditLimit(Optional<PersonalAccountCreditLimitModel> arg0) {
		mCreditLimit = arg0;
	}

	public void setBalance(BigDecimal arg0) {
		mBalance = arg0;
	}

	public void setMaximumDaysOverdue(Optional<Integer> arg0) {
		mMaximumDaysOverdue = arg0;
	}

	public void setSubject(String arg0) {
		mSubject = arg0;
	}

	public void setOidDunningLetterSession(Optional<String> arg0) {
		mOidDunningLetterSession = arg0;
	}
}
