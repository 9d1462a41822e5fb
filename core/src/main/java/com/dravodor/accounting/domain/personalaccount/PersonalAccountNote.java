/*
 * Holds one note on a personal account, with its date, text, name, subject, creator, current and
 * next priority, and the date of the next contact. The static PM stores it with the default
 * mapping, and load, saveImpl and deleteImpl delegate to it. Getters call requireLoaded, except
 * getNextPriorityType.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class PersonalAccountNote extends PersistentObject {

	/**
	 * Made from the DAO bean name and a factory that uses the protected read-only constructor.
	 */
	static final DomainPersistencyManager<PersonalAccountNote, PersaccnoteContainer> PM = new DomainPersistencyManager<>("persaccnoteDao", () -> new PersonalAccountNote(true));

	protected PersonalAccountNote(boolean readOnly) {
		super(5, readOnly);
	}

	public PersonalAccountNote(String objectid) {
		super(5, objectid);
	}

	private String mOidPersonalAccount;

	private Date mNoteDate;

	private String mNote;

	private String mName;

	private String mSubject;

	private Date mDateOfNextContact;

	private PriorityType mNextPriorityType;

	private PriorityType mPriorityType;

	private String mCreator;

	public PersonalAccountNote(PersonalAccount personalAccount) {
		super(5);
		mOidPersonalAccount = personalAccount == null ? null : personalAccount.getObjectid();
	}

	/**
	 * version must be a Number, or the cast throws.
	 */
	public PersonalAccountNote(String objectid, Object version, PersonalAccount personalAccount) {
		super(5, objectid, ((Number) version).intValue());
		mOidPersonalAccount = personalAccount == null ? null : personalAccount.getObjectid();
	}

	/**
	 * Returns the note's date, held in mNoteDate.
	 */
	public Date getDate() {
		requireLoaded();
		return mNoteDate;
	}

	public void setDate(Date value) {
		mNoteDate = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	public String getCreator() {
		requireLoaded();
		return mCreator;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public String getSubject() {
		requireLoaded();
		return mSubject;
	}

	public void setSubject(String value) {
		mSubject = value;
	}

	public PriorityType getPriorityType() {
		requireLoaded();
		return mPriorityType;
	}

	/**
	 * Returns the field directly, with no requireLoaded call.
	 */
	public PriorityType getNextPriorityType() {
		return mNextPriorityType;
	}

	public Date getDateOfNextContact() {
		requireLoaded();
		return mDateOfNextContact;
	}

	public void setDateOfNextContact(Date value) {
		mDateOfNextContact = value;
	}



	public void setCreator(String creator) {
		mCreator = creator;
	}

	public void setPriorityType(PriorityType priorityType) {
		mPriorityType = priorityType;
	}

	public void setNextPriorityType(PriorityType nextPriorityType) {
		mNextPriorityType = nextPriorityType;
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
