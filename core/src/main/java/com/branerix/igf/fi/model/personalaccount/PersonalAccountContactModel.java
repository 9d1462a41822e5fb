package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.ca.model.language.LanguageModel;
import java.time.LocalDate;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.RemittanceType;
import com.dravodor.framework.basictypes.SexType;

public class PersonalAccountContactModel {

	private ObjectIdentifierModel mObjectIdentifier;

	private RemittanceType mRemittanceAdvice;

	private RemittanceType mClaimPaymentSendType;

	private RemittanceType mStatementOfAccount;

	private Optional<LocalDate> mDateOfLastContact;

	private SexType mSex;

	private boolean mReminderDefault;

	private Optional<String> mFax;

	private Optional<String> mComment;

	private Optional<String> mPosition;

	private Optional<String> mEmail;

	private Optional<String> mMobilePhoneNumber;

	private Optional<String> mPhone;

	private Optional<String> mCity;

	private Optional<String> mName;

	private Optional<String> mAddress;

	private Optional<LanguageModel> mCorrespondenceLanguage;

	public void setCorrespondenceLanguage(Optional<LanguageModel> arg0) {
		mCorrespondenceLanguage = arg0;
	}

	public Optional<String> getAddress() {
		return mAddress;
	}

	public Optional<String> getName() {
		return mName;
	}

	public Optional<String> getCity() {
		return mCity;
	}

	public Optional<String> getPhone() {
		return mPhone;
	}

	public Optional<String> getMobilePhoneNumber() {
		return mMobilePhoneNumber;
	}

	public Optional<String> getEmail() {
		return mEmail;
	}

	public Optional<String> getPosition() {
		return mPosition;
	}

	public Optional<LanguageModel> getCorrespondenceLanguage() {
		return mCorrespondenceLanguage;
	}

	public Optional<String> getComment() {
		return mComment;
	}

	public Optional<String> getFax() {
		return mFax;
	}

	public boolean isReminderDefault() {
		return mReminderDefault;
	}

	public SexType getSex() {
		return mSex;
	}

	public Optional<LocalDate> getDateOfLastContact() {
		return mDateOfLastContact;
	}

	public RemittanceType getStatementOfAccount() {
		return mStatementOfAccount;
	}

	public RemittanceType getClaimPaymentSendType() {
		return mClaimPaymentSendType;
	}

	public RemittanceType getRemittanceAdvice() {
		return mRemittanceAdvice;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setSex(SexType arg0) {
		mSex = arg0;
	}

	public void setStatementOfAccount(RemittanceType arg0) {
		mStatementOfAccount = arg0;
	}

	public void setClaimPaymentSendType(RemittanceType arg0) {
		mClaimPaymentSendType = arg0;
	}

	public void setRemittanceAdvice(RemittanceType arg0) {
		mRemittanceAdvice = arg0;
	}

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setAddress(Optional<String> arg0) {
		mAddress = arg0;
	}

	public void setName(Optional<String> arg0) {
		mName = arg0;
	}

	public void setMobilePhoneNumber(Optional<String> arg0) {
		mMobilePhoneNumber = arg0;
	}

	public void setEmail(Optional<String> arg0) {
		mEmail = arg0;
	}

	public void setCity(Optional<String> arg0) {
		mCity = arg0;
	}

	public void setPhone(Optional<String> arg0) {
		mPhone = arg0;
	}

	public void setPosition(Optional<String> arg0) {
		mPosition = arg0;
	}

	public void setComment(Optional<String> arg0) {
		mComment = arg0;
	}

	public void setFax(Optional<String> arg0) {
		mFax = arg0;
	}

	public void setReminderDefault(boolean arg0) {
		mReminderDefault = arg0;
	}

	public void setDateOfLastContact(Optional<LocalDate> arg0) {
		mDateOfLastContact = arg0;
	}
}
