package com.branerix.igf.fi.model.personalaccount;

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

	private Object mUser;

	private boolean mFolderIsClosed;

	private List<PersonalAccountNoteModel> mNotes;

	private AgreementStateType mStatus;

	private boolean mTaskReminder;

	private BigDecimal mPromisedAmount;

	private Date mPromisedDate;

	private BigDecimal mOpenAmount;

	private CurrencyModel mCurrency;

	private String mRateNumber;

	private short mNumberOfInstallments;

	private AgreementModeOfPaymentType mPaymentType;

	private Optional<String> mContact;

	private Date mDate;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public Date getDate() {
		return mDate;
	}

	public Object getUser() {
		return mUser;
	}

	public void setUser(Object value) {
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

	public String getRateNumber() {
		return mRateNumber;
	}

	public CurrencyModel getCurrency() {
		return mCurrency;
	}

	public BigDecimal getOpenAmount() {
		return mOpenAmount;
	}

	public Date getPromisedDate() {
		return mPromisedDate;
	}

	public BigDecimal getPromisedAmount() {
		return mPromisedAmount;
	}

	public boolean isTaskReminder() {
		return mTaskReminder;
	}

	public AgreementStateType getStatus() {
		return mStatus;
	}

	public List<PersonalAccountNoteModel> getNotes() {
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

	public void setRateNumber(String arg0) {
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

	public void setDate(Date arg0) {
		mDate = arg0;
	}

	public void setContact(Optional<String> arg0) {
		mContact = arg0;
	}

	public void setCurrency(CurrencyModel arg0) {
		mCurrency = arg0;
	}

	public void setOpenAmount(BigDecimal arg0) {
		mOpenAmount = arg0;
	}

	public void setPromisedDate(Date arg0) {
		mPromisedDate = arg0;
	}

	public void setPromisedAmount(BigDecimal arg0) {
		mPromisedAmount = arg0;
	}

	public void setNotes(List<PersonalAccountNoteModel> arg0) {
		mNotes = arg0;
	}
}
