package com.branerix.igf.fi.model.personalaccount.creditcontrol;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.personalaccount.CreditLimitStatusType;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class PersonalAccountCreditLimitModel {

	private Object mUser;

	private CurrencyModel mCurrency;

	private ObjectIdentifierModel mObjectIdentifier;

	private Optional<Object> mNotes;

	private Optional<Object> mMaximumDaysOverdue;

	private Optional<BigDecimal> mLimitAmount;

	private CreditLimitStatusType mStatus;

	private CreditLimitType mType;

	private Optional<Object> mValidPeriod;

	private Object mReasonForCreditRefusalOid;

	public void setReasonForCreditRefusalOid(Object arg0) {
		mReasonForCreditRefusalOid = arg0;
	}

	public Optional<Object> getValidPeriod() {
		return mValidPeriod;
	}

	public CreditLimitType getType() {
		return mType;
	}

	public CreditLimitStatusType getStatus() {
		return mStatus;
	}

	public Optional<BigDecimal> getLimitAmount() {
		return mLimitAmount;
	}

	public Optional<Object> getMaximumDaysOverdue() {
		return mMaximumDaysOverdue;
	}

	public Optional<Object> getNotes() {
		return mNotes;
	}

	public Object getReasonForCreditRefusalOid() {
		return mReasonForCreditRefusalOid;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public CurrencyModel getCurrency() {
		return mCurrency;
	}

	public Object getUser() {
		return mUser;
	}

	public void setType(CreditLimitType arg0) {
		mType = arg0;
	}

	public void setStatus(CreditLimitStatusType arg0) {
		mStatus = arg0;
	}

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setCurrency(CurrencyModel arg0) {
		mCurrency = arg0;
	}

	public void setLimitAmount(Optional<BigDecimal> arg0) {
		mLimitAmount = arg0;
	}

	public void setUser(Object arg0) {
		mUser = arg0;
	}

	public void setNotes(Optional<Object> arg0) {
		mNotes = arg0;
	}

	public void setMaximumDaysOverdue(Optional<Object> arg0) {
		mMaximumDaysOverdue = arg0;
	}

	public void setValidPeriod(Optional<Object> arg0) {
		mValidPeriod = arg0;
	}
}
