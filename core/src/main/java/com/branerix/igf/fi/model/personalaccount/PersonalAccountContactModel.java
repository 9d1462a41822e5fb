package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.RemittanceType;
import com.dravodor.framework.basictypes.SexType;

public class PersonalAccountContactModel {

	private ObjectIdentifierModel mObjectIdentifier;

	private RemittanceType mRemittanceAdvice;

	private RemittanceType mClaimPaymentSendType;

	private RemittanceType mStatementOfAccount;

	private Optional<Object> mDateOfLastContact;

	private SexType mSex;

	private boolean mReminderDefault;

	private Optional<Object> mFax;

	private Optional<Object> mComment;

	private Optional<Object> mPosition;

	private Optional<String> mEmail;

	private Optional<String> mMobilePhoneNumber;

	private Optional<Object> mPhone;

	private Optional<Object> mCity;

	private Optional<String> mName;

	private Optional<String> mAddress;

	private Object mCorrespondenceLanguage;

	public void setCorrespondenceLanguage(Object arg0) {
		mCorrespondenceLanguage = arg0;
	}

	public Optional<String> getAddress() {
		return mAddress;
	}

	public Optional<String> getName() {
		return mName;
	}

	public Optional<Object> getCity() {
		return mCity;
	}

	public Optional<Object> getPhone() {
		return mPhone;
	}

	public Optional<String> getMobilePhoneNumber() {
		return mMobilePhoneNumber;
	}

	public Optional<String> getEmail() {
		return mEmail;
	}

	public Optional<Object> getPosition() {
		return mPosition;
	}

	public Object getCorrespondenceLanguage() {
		return mCorrespondenceLanguage;
	}

	public Optional<Object> getComment() {
		return mComment;
	}

	public Optional<Object> getFax() {
		return mFax;
	}

	public boolean isReminderDefault() {
		return mReminderDefault;
	}

	public SexType getSex() {
		return mSex;
	}

	public Optional<Object> getDateOfLastContact() {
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

	public void setCity(Optional<Object> arg0) {
		mCity = arg0;
	}

	public void setPhone(Optional<Object> arg0) {
		mPhone = arg0;
	}

	public void setPosition(Optional<Object> arg0) {
		mPosition = arg0;
	}

	public void setComment(Optional<Object> arg0) {
		mComment = arg0;
	}

	public void setFax(Optional<Object> arg0) {
		mFax = arg0;
	}

	public void setReminderDefault(boolean arg0) {
		mReminderDefault = arg0;
	}

	public void setDateOfLastContact(Optional<Object> arg0) {
		mDateOfLastContact = arg0;
	}
}
