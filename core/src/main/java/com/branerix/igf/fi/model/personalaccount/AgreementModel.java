/*
 * Holds one agreement of a personal account as a plain mutable bean: each private field is read
 * and written only through its own getter and setter, with no checks, copies or derived values.
 * None of the fields has an initializer and there is no constructor, so a new instance holds null
 * references (the Optional fields included), false flags and zero shorts until a caller sets them.
 */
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

	/**
	 * The Optional fields mean "may have no value" only once a setter has run; before that they
	 * hold null, so calling isPresent on a fresh instance throws a NullPointerException.
	 */
	private Optional<String> mNotes;

	private AgreementStateType mStatus;

	private boolean mTaskReminder;

	/**
	 * Promised amount, promised date and open amount are stored independently; nothing here
	 * compares the promised amount with the open amount.
	 */
	private Optional<BigDecimal> mPromisedAmount;

	private Optional<LocalDate> mPromisedDate;

	private Optional<BigDecimal> mOpenAmount;

	private CurrencyModel mCurrency;

	/**
	 * mRateNumber and mNumberOfInstallments are shorts, limited to -32768..32767; a caller casting
	 * an int such as 40000 stores -25536. Nothing here checks the rate number against the number
	 * of installments.
	 */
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

	public void setPaymentType(AgreementModeOfPaymentType paymentType) {
		mPaymentType = paymentType;
	}

	public void setStatus(AgreementStateType status) {
		mStatus = status;
	}

	public void setRateNumber(short rateNumber) {
		mRateNumber = rateNumber;
	}

	public void setNumberOfInstallments(short numberOfInstallments) {
		mNumberOfInstallments = numberOfInstallments;
	}

	public void setTaskReminder(boolean taskReminder) {
		mTaskReminder = taskReminder;
	}

	public void setFolderIsClosed(boolean folderIsClosed) {
		mFolderIsClosed = folderIsClosed;
	}

	/**
	 * setDate accepts null as well as Optional.empty(); the two are stored as given, and getDate
	 * returns whichever was passed.
	 */
	public void setDate(Optional<LocalDate> date) {
		mDate = date;
	}

	public void setContact(Optional<String> contact) {
		mContact = contact;
	}

	public void setCurrency(CurrencyModel currency) {
		mCurrency = currency;
	}

	public void setOpenAmount(Optional<BigDecimal> openAmount) {
		mOpenAmount = openAmount;
	}

	public void setPromisedDate(Optional<LocalDate> promisedDate) {
		mPromisedDate = promisedDate;
	}

	public void setPromisedAmount(Optional<BigDecimal> promisedAmount) {
		mPromisedAmount = promisedAmount;
	}

	public void setNotes(Optional<String> notes) {
		mNotes = notes;
	}
}
