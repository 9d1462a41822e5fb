package com.dravodor.accounting.domain.personalaccount;

import java.util.Date;

public class PersonalAccountContact {

	private RemittanceType mRemittanceSendType;

	private RemittanceType mClaimPaymentSendType;

	private SexType mSex;

	private boolean mReminderDefault;

	private RemittanceType mBalanceStatementSendType;

	private Object mCorrespondenceLanguage;

	public PersonalAccountContact(PersonalAccount arg0) {
	}

	public PersonalAccountContact(String arg0, Object arg1, PersonalAccount arg2) {
	}

	public String getTitle() {
		throw new UnsupportedOperationException("PersonalAccountContact.getTitle");
	}

	public String getContactPerson() {
		throw new UnsupportedOperationException("PersonalAccountContact.getContactPerson");
	}

	public Object getCorrespondenceLanguage() {
		return mCorrespondenceLanguage;
	}

	public RemittanceType getBalanceStatementSendType() {
		return mBalanceStatementSendType;
	}

	public String getTown() {
		throw new UnsupportedOperationException("PersonalAccountContact.getTown");
	}

	public String getPhone() {
		throw new UnsupportedOperationException("PersonalAccountContact.getPhone");
	}

	public String getMobileNumber() {
		throw new UnsupportedOperationException("PersonalAccountContact.getMobileNumber");
	}

	public String getEmail() {
		throw new UnsupportedOperationException("PersonalAccountContact.getEmail");
	}

	public String getProfession() {
		throw new UnsupportedOperationException("PersonalAccountContact.getProfession");
	}

	public String getNote() {
		throw new UnsupportedOperationException("PersonalAccountContact.getNote");
	}

	public String getFax() {
		throw new UnsupportedOperationException("PersonalAccountContact.getFax");
	}

	public boolean getReminderDefault() {
		return mReminderDefault;
	}

	public SexType getSex() {
		return mSex;
	}

	public Date getDateOfLastContact() {
		throw new UnsupportedOperationException("PersonalAccountContact.getDateOfLastContact");
	}

	public RemittanceType getClaimPaymentSendType() {
		return mClaimPaymentSendType;
	}

	public RemittanceType getRemittanceSendType() {
		return mRemittanceSendType;
	}

	public void makeReadOnly() {
		throw new UnsupportedOperationException("PersonalAccountContact.makeReadOnly");
	}

	public void setCorrespondenceLanguage(Object arg0) {
		mCorrespondenceLanguage = arg0;
	}

	public String getEmailCC() {
		throw new UnsupportedOperationException("PersonalAccountContact.getEmailCC");
	}

	public void setReminderDefault(boolean arg0) {
		mReminderDefault = arg0;
	}

	public void setSex(SexType arg0) {
		mSex = arg0;
	}

	public void setBalanceStatementSendType(RemittanceType arg0) {
		mBalanceStatementSendType = arg0;
	}

	public void setClaimPaymentSendType(RemittanceType arg0) {
		mClaimPaymentSendType = arg0;
	}

	public void setRemittanceSendType(RemittanceType arg0) {
		mRemittanceSendType = arg0;
	}
}
