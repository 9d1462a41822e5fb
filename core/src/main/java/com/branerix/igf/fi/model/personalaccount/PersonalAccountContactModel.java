/*
 * Holds one contact person of a personal account: name, position, address and city, phone, mobile,
 * fax and email, sex, correspondence language, a comment, the date of last contact, a
 * reminder-default flag and the way three kinds of documents are sent. It is a mutable bean with
 * one getter and one setter per field and no validation, so email, phone and fax strings are
 * stored exactly as given. A new instance holds null for every reference, the Optionals included,
 * and false for the flag.
 */
package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.ca.model.language.LanguageModel;
import java.time.LocalDate;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.RemittanceType;
import com.dravodor.framework.basictypes.SexType;

public class PersonalAccountContactModel {

	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * Remittance advice, claim payment and statement of account each have their own
	 * RemittanceType, so one contact can hold a different value for each of the three documents.
	 */
	private RemittanceType mRemittanceAdvice;

	private RemittanceType mClaimPaymentSendType;

	private RemittanceType mStatementOfAccount;

	/**
	 * The date is stored as given; nothing here updates it when the other contact fields change.
	 */
	private Optional<LocalDate> mDateOfLastContact;

	/**
	 * mSex is a plain SexType that is null until setSex runs, because the field has no default.
	 */
	private SexType mSex;

	/**
	 * The flag changes only this contact; setting it does not clear the flag on other contacts, so
	 * keeping a single default is left to the caller.
	 */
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

	public void setCorrespondenceLanguage(Optional<LanguageModel> correspondenceLanguage) {
		mCorrespondenceLanguage = correspondenceLanguage;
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

	public void setSex(SexType sex) {
		mSex = sex;
	}

	public void setStatementOfAccount(RemittanceType statementOfAccount) {
		mStatementOfAccount = statementOfAccount;
	}

	public void setClaimPaymentSendType(RemittanceType claimPaymentSendType) {
		mClaimPaymentSendType = claimPaymentSendType;
	}

	public void setRemittanceAdvice(RemittanceType remittanceAdvice) {
		mRemittanceAdvice = remittanceAdvice;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setAddress(Optional<String> address) {
		mAddress = address;
	}

	public void setName(Optional<String> name) {
		mName = name;
	}

	public void setMobilePhoneNumber(Optional<String> mobilePhoneNumber) {
		mMobilePhoneNumber = mobilePhoneNumber;
	}

	public void setEmail(Optional<String> email) {
		mEmail = email;
	}

	public void setCity(Optional<String> city) {
		mCity = city;
	}

	public void setPhone(Optional<String> phone) {
		mPhone = phone;
	}

	public void setPosition(Optional<String> position) {
		mPosition = position;
	}

	public void setComment(Optional<String> comment) {
		mComment = comment;
	}

	public void setFax(Optional<String> fax) {
		mFax = fax;
	}

	public void setReminderDefault(boolean reminderDefault) {
		mReminderDefault = reminderDefault;
	}

	public void setDateOfLastContact(Optional<LocalDate> dateOfLastContact) {
		mDateOfLastContact = dateOfLastContact;
	}
}
