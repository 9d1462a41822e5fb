package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;

import com.dravodor.accounting.domain.personalaccount.creditcontrol.AgreementModeOfPaymentType;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.AgreementStateType;
import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import java.util.List;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class AgreementModel {

	private ObjectIdentifierModel mObjectIdentifier;

	private String mUser;

	private boolean mFolderIsClosed;

	private Optional<String> mNotes;

	private AgreementStateType mStatus;

	private boolean mTaskReminder;

	private Optional<BigDecimal> mPromisedAmount;

	private Optional<LocalDate> mPromisedDate;

	private Optional<BigDecimal> mOpenAmount;

	private CurrencyModel mCurrency;

	private short mRateNumber;

	private short mNumberOfInstallments;

	private AgreementModeOfPaymentType mPaymentType;

	private Optional<String> mContact;

	private Optional<LocalDate> mDate;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public Optional<LocalDate> getDate() {
		return mDate;
	}

	public String getUser() {
		return mUser;
	}

	public void setUser(String value) {
		mUser = value;
	}

	public Optional<String> getContact() {
		return mContact;
	}

	public AgreementModeOfPaymentType getPaymentType() {
		return mPaymentType;
	}

	public short getNumberOfInstallments() {
		return mNumberOfInstallments;
	}

	public short getRateNumber() {
		return mRateNumber;
	}

	public CurrencyModel getCurrency() {
		return mCurrency;
	}

	public Optional<BigDecimal> getOpenAmount() {
		return mOpenAmount;
	}

	public Optional<LocalDate> getPromisedDate() {
		return mPromisedDate;
	}

	public Optional<BigDecimal> getPromisedAmount() {
		return mPromisedAmount;
	}

	public boolean isTaskReminder() {
		return mTaskReminder;
	}

	public AgreementStateType getStatus() {
		return mStatus;
	}

	public Optional<String> getNotes() {
		return mNotes;
	}

	public boolean isFolderIsClosed() {
		return mFolderIsClosed;
	}

	public void setPaymentType(AgreementModeOfPaymentType arg0) {
		mPaymentType = arg0;
	}

	public void setStatus(AgreementStateType arg0) {
		mStatus = arg0;
	}

	public void setRateNumber(short arg0) {
		mRateNumber = arg0;
	}

	public void setNumberOfInstallments(short arg0) {
		mNumberOfInstallments = arg0;
	}

	public void setTaskReminder(boolean arg0) {
		mTaskReminder = arg0;
	}

	public void setFolderIsClosed(boolean arg0) {
		mFolderIsClosed = arg0;
	}

	public void setDate(Optional<LocalDate> arg0) {
		mDate = arg0;
	}

	public void setContact(Optional<String> arg0) {
		mContact = arg0;
	}

	public void setCurrency(CurrencyModel arg0) {
		mCurrency = arg0;
	}

	public void setOpenAmount(Optional<BigDecimal> arg0) {
		mOpenAmount = arg0;
	}

	public void setPromisedDate(Optional<LocalDate> arg0) {
		mPromisedDate = arg0;
	}

	public void setPromisedAmount(Optional<BigDecimal> arg0) {
		mPromisedAmount = arg0;
	}

	public void setNotes(Optional<String> arg0) {
		mNotes = arg0;
	}
}
