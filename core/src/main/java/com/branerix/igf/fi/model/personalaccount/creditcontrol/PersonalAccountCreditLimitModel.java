package com.branerix.igf.fi.model.personalaccount.creditcontrol;

import com.branerix.igf.ca.model.common.TimePeriodModel;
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

	private Optional<String> mNotes;

	private Optional<com.branerix.igf.ca.model.common.DaysModel> mMaximumDaysOverdue;

	private Optional<BigDecimal> mLimitAmount;

	private CreditLimitStatusType mStatus;

	private CreditLimitType mType;

	private Optional<TimePeriodModel> mValidPeriod;

	private Optional<String> mReasonForCreditRefusalOid;

	public void setReasonForCreditRefusalOid(Optional<String> arg0) {
		mReasonForCreditRefusalOid = arg0;
	}

	public Optional<TimePeriodModel> getValidPeriod() {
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

	public Optional<com.branerix.igf.ca.model.common.DaysModel> getMaximumDaysOverdue() {
		return mMaximumDaysOverdue;
	}

	public Optional<String> getNotes() {
		return mNotes;
	}

	public Optional<String> getReasonForCreditRefusalOid() {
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

	public void setNotes(Optional<String> arg0) {
		mNotes = arg0;
	}

	public void setMaximumDaysOverdue(Optional<com.branerix.igf.ca.model.common.DaysModel> arg0) {
		mMaximumDaysOverdue = arg0;
	}

	public void setValidPeriod(Optional<TimePeriodModel> arg0) {
		mValidPeriod = arg0;
	}
}
