/*
 * Holds one contact person of a personal account: contact details, a note, the last contact date,
 * how remittances, claim payments and balance statements are sent, and the correspondence
 * language. The static PM uses the default mapping, and load, saveImpl and deleteImpl delegate to
 * it. The language is kept only as an object id and is resolved on each read. Getters for the text
 * fields, the last contact date and the language call requireLoaded; the send types, the sex and
 * the reminder flag are returned directly.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.framework.basictypes.SexType;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class PersonalAccountContact extends PersistentObject {

	/**
	 * Made from the DAO bean name and a factory that uses the protected read-only constructor; no
	 * mapping hooks are overridden.
	 */
	static final DomainPersistencyManager<PersonalAccountContact, PersacccontactContainer> PM = new DomainPersistencyManager<>("persacccontactDao", () -> new PersonalAccountContact(true));

	/**
	 * Used by the PM factory.
	 */
	protected PersonalAccountContact(boolean readOnly) {
		super(5, readOnly);
	}

	public PersonalAccountContact(String objectid) {
		super(5, objectid);
	}

	private String mOidPersonalAccount;

	private String mTitle;

	private String mContactPerson;

	private String mTown;

	private String mPhone;

	private String mMobileNumber;

	private String mEmail;

	private String mProfession;

	private String mNote;

	private String mFax;

	private Date mDateOfLastContact;

	private String mEmailCC;

	private RemittanceType mRemittanceSendType;

	private RemittanceType mClaimPaymentSendType;

	private SexType mSex;

	private boolean mReminderDefault;

	private RemittanceType mBalanceStatementSendType;

	/**
	 * The object id of the correspondence language, resolved in getCorrespondenceLanguage.
	 */
	private String mOidCorrLanguage;

	/**
	 * The contact is linked to its account by object id only; a null account leaves the link null.
	 */
	public PersonalAccountContact(PersonalAccount personalAccount) {
		super(5);
		mOidPersonalAccount = personalAccount == null ? null : personalAccount.getObjectid();
	}

	/**
	 * version must be a Number, or the cast throws.
	 */
	public PersonalAccountContact(String objectid, Object version, PersonalAccount personalAccount) {
		super(5, objectid, ((Number) version).intValue());
		mOidPersonalAccount = personalAccount == null ? null : personalAccount.getObjectid();
	}

	public String getTitle() {
		requireLoaded();
		return mTitle;
	}

	public void setTitle(String value) {
		mTitle = value;
	}

	public String getContactPerson() {
		requireLoaded();
		return mContactPerson;
	}

	public void setContactPerson(String value) {
		mContactPerson = value;
	}

	/**
	 * LanguageManager is asked again on each call; a null id returns null without a lookup.
	 */
	public Language getCorrespondenceLanguage() {
		requireLoaded();
		return mOidCorrLanguage == null ? null : LanguageManager.getInstance().getLanguage(mOidCorrLanguage);
	}

	public RemittanceType getBalanceStatementSendType() {
		return mBalanceStatementSendType;
	}

	public String getTown() {
		requireLoaded();
		return mTown;
	}

	public void setTown(String value) {
		mTown = value;
	}

	public String getPhone() {
		requireLoaded();
		return mPhone;
	}

	public void setPhone(String value) {
		mPhone = value;
	}

	public String getMobileNumber() {
		requireLoaded();
		return mMobileNumber;
	}

	public void setMobileNumber(String value) {
		mMobileNumber = value;
	}

	public String getEmail() {
		requireLoaded();
		return mEmail;
	}

	public void setEmail(String value) {
		mEmail = value;
	}

	public String getProfession() {
		requireLoaded();
		return mProfession;
	}

	public void setProfession(String value) {
		mProfession = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	public String getFax() {
		requireLoaded();
		return mFax;
	}

	public void setFax(String value) {
		mFax = value;
	}

	/**
	 * getPersonalAccountContactForStatementOfAccount picks the first contact with this flag, and
	 * falls back to the first contact when none has it.
	 */
	public boolean getReminderDefault() {
		return mReminderDefault;
	}

	public SexType getSex() {
		return mSex;
	}

	public Date getDateOfLastContact() {
		requireLoaded();
		return mDateOfLastContact;
	}

	public void setDateOfLastContact(Date value) {
		mDateOfLastContact = value;
	}

	public RemittanceType getClaimPaymentSendType() {
		return mClaimPaymentSendType;
	}

	public RemittanceType getRemittanceSendType() {
		return mRemittanceSendType;
	}


	/**
	 * Only the language's object id is kept; null clears it.
	 */
	public void setCorrespondenceLanguage(Language language) {
		mOidCorrLanguage = language == null ? null : language.getObjectid();
	}

	public String getEmailCC() {
		requireLoaded();
		return mEmailCC;
	}

	public void setEmailCC(String value) {
		mEmailCC = value;
	}

	public void setReminderDefault(boolean reminderDefault) {
		mReminderDefault = reminderDefault;
	}

	public void setSex(SexType sex) {
		mSex = sex;
	}

	public void setBalanceStatementSendType(RemittanceType balanceStatementSendType) {
		mBalanceStatementSendType = balanceStatementSendType;
	}

	public void setClaimPaymentSendType(RemittanceType claimPaymentSendType) {
		mClaimPaymentSendType = claimPaymentSendType;
	}

	public void setRemittanceSendType(RemittanceType remittanceSendType) {
		mRemittanceSendType = remittanceSendType;
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PM.delete(this);
	}
}
