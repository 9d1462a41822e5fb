package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.CreditLimitStatusType;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.accounting.domain.personalaccount.Customer;
import java.util.Date;

public class PersonalAccountCreditLimit implements IPersonalAccountCreditLimit {

	private Object mValidUntil;

	private Object mValidFrom;

	private Object mMaximumDaysOverdue;

	private Object mLimitAmount;

	private CreditLimitStatusType mCreditLimitStatus;

	private CreditLimitType mCreditLimitType;

	private Object mRefusalReason;

	private Object mNote;

	private String mCreator;

	public PersonalAccountCreditLimit(Customer arg0) {
	}

	public PersonalAccountCreditLimit(String arg0, Object arg1, Customer arg2) {
	}

	public void makeReadOnly() {
		throw new UnsupportedOperationException("PersonalAccountCreditLimit.makeReadOnly");
	}

	public Object setLimitAmount(Object arg0) {
		throw new UnsupportedOperationException("PersonalAccountCreditLimit.setLimitAmount");
	}

	public Object setMaximumDaysOverdue(Object arg0) {
		throw new UnsupportedOperationException("PersonalAccountCreditLimit.setMaximumDaysOverdue");
	}

	public boolean isNew() {
		throw new UnsupportedOperationException("PersonalAccountCreditLimit.isNew");
	}

	public void setCreator(String arg0) {
		mCreator = arg0;
	}

	public void setNote(Object arg0) {
		mNote = arg0;
	}

	public void setRefusalReason(Object arg0) {
		mRefusalReason = arg0;
	}

	public String getValidFrom() {
		throw new UnsupportedOperationException("PersonalAccountCreditLimit.getValidFrom");
	}

	public Date getValidUntil() {
		throw new UnsupportedOperationException("PersonalAccountCreditLimit.getValidUntil");
	}

	public CreditLimitType getCreditLimitType() {
		return mCreditLimitType;
	}

	public CreditLimitStatusType getCreditLimitStatus() {
		return mCreditLimitStatus;
	}

	public Object getLimitAmount() {
		return mLimitAmount;
	}

	public Object getMaximumDaysOverdue() {
		return mMaximumDaysOverdue;
	}

	public Object getNote() {
		return mNote;
	}

	public Object getRefusalReason() {
		return mRefusalReason;
	}

	public void setCreditLimitType(CreditLimitType arg0) {
		mCreditLimitType = arg0;
	}

	public void setCreditLimitStatus(CreditLimitStatusType arg0) {
		mCreditLimitStatus = arg0;
	}

	public void setValidFrom(Object arg0) {
		mValidFrom = arg0;
	}

	public void setValidUntil(Object arg0) {
		mValidUntil = arg0;
	}

	public CurrencyModel getCurrency() {
		throw new UnsupportedOperationException("PersonalAccountCreditLimit.getCurrency");
	}

	public Object getCreator() {
		throw new UnsupportedOperationException("PersonalAccountCreditLimit.getCreator");
	}
}
