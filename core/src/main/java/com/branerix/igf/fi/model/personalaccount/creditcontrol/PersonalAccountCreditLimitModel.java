/*
 * Mutable holder for one credit limit of a personal account: identity, type and status, currency
 * and a user, plus optional values for the limit amount, maximum days overdue, validity period,
 * notes and a credit-refusal reason OID. Accessors pass references through without checks. The
 * model does not tie status, type and refusal reason to one another, so that is left to its
 * callers.
 */
package com.branerix.igf.fi.model.personalaccount.creditcontrol;

import com.branerix.igf.ca.model.common.TimePeriodModel;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.personalaccount.CreditLimitStatusType;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class PersonalAccountCreditLimitModel {

	/**
	 * Typed as Object, so whatever is stored comes back unchanged and callers must know its real
	 * type.
	 */
	private Object mUser;

	private CurrencyModel mCurrency;

	private ObjectIdentifierModel mObjectIdentifier;

	private Optional<String> mNotes;

	/**
	 * A day count wrapped in DaysModel and then Optional; null until set.
	 */
	private Optional<com.branerix.igf.ca.model.common.DaysModel> mMaximumDaysOverdue;

	/**
	 * Optional BigDecimal that is null until setLimitAmount runs, so an empty Optional and a
	 * never-set field are different states.
	 */
	private Optional<BigDecimal> mLimitAmount;

	private CreditLimitStatusType mStatus;

	private CreditLimitType mType;

	private Optional<TimePeriodModel> mValidPeriod;

	/**
	 * Only an OID string is kept for the refusal reason, not a RefusalReasonModel, so this object
	 * carries no code or description for it.
	 */
	private Optional<String> mReasonForCreditRefusalOid;

	public void setReasonForCreditRefusalOid(Optional<String> reasonForCreditRefusalOid) {
		mReasonForCreditRefusalOid = reasonForCreditRefusalOid;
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

	public void setType(CreditLimitType type) {
		mType = type;
	}

	public void setStatus(CreditLimitStatusType status) {
		mStatus = status;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setCurrency(CurrencyModel currency) {
		mCurrency = currency;
	}

	public void setLimitAmount(Optional<BigDecimal> limitAmount) {
		mLimitAmount = limitAmount;
	}

	public void setUser(Object user) {
		mUser = user;
	}

	public void setNotes(Optional<String> notes) {
		mNotes = notes;
	}

	public void setMaximumDaysOverdue(Optional<com.branerix.igf.ca.model.common.DaysModel> maximumDaysOverdue) {
		mMaximumDaysOverdue = maximumDaysOverdue;
	}

	public void setValidPeriod(Optional<TimePeriodModel> validPeriod) {
		mValidPeriod = validPeriod;
	}
}
