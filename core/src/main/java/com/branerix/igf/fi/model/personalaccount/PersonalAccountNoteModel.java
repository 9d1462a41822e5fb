package com.branerix.igf.fi.model.personalaccount;

import java.util.Date;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PriorityType;

public class PersonalAccountNoteModel {

	private String mUser;

	private ObjectIdentifierModel mObjectIdentifier;

	private Optional<Object> mDateNextContact;

	private PriorityType mNextDegreeOfSeverity;

	private PriorityType mSeverity;

	private Optional<Object> mNotes;

	private Optional<Object> mSubject;

	private Optional<String> mName;

	private Date mDate;

	public Date getDate() {
		return mDate;
	}

	public Optional<String> getName() {
		return mName;
	}

	public Optional<Object> getSubject() {
		return mSubject;
	}

	public Optional<Object> getNotes() {
		return mNotes;
	}

	public PriorityType getSeverity() {
		return mSeverity;
	}

	public PriorityType getNextDegreeOfSeverity() {
		return mNextDegreeOfSeverity;
	}

	public Optional<Object> getDateNextContact() {
		return mDateNextContact;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public String getUser() {
		return mUser;
	}

	public void setSeverity(PriorityType arg0) {
		mSeverity = arg0;
	}

	public void setNextDegreeOfSeverity(PriorityType arg0) {
		mNextDegreeOfSeverity = arg0;
	}

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setName(Optional<String> arg0) {
		mName = arg0;
	}

	public void setUser(String arg0) {
		mUser = arg0;
	}

	public void setSubject(Optional<Object> arg0) {
		mSubject = arg0;
	}

	public void setNotes(Optional<Object> arg0) {
		mNotes = arg0;
	}

	public void setDate(Date arg0) {
		mDate = arg0;
	}

	public void setDateNextContact(Optional<Object> arg0) {
		mDateNextContact = arg0;
	}
}
