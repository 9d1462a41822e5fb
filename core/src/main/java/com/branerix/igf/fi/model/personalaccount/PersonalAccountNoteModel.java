package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;
import java.util.Date;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PriorityType;

public class PersonalAccountNoteModel {

	private String mUser;

	private ObjectIdentifierModel mObjectIdentifier;

	private Optional<LocalDate> mDateNextContact;

	private PriorityType mNextDegreeOfSeverity;

	private PriorityType mSeverity;

	private Optional<String> mNotes;

	private Optional<String> mSubject;

	private Optional<String> mName;

	private LocalDate mDate;

	public LocalDate getDate() {
		return mDate;
	}

	public Optional<String> getName() {
		return mName;
	}

	public Optional<String> getSubject() {
		return mSubject;
	}

	public Optional<String> getNotes() {
		return mNotes;
	}

	public PriorityType getSeverity() {
		return mSeverity;
	}

	public PriorityType getNextDegreeOfSeverity() {
		return mNextDegreeOfSeverity;
	}

	public Optional<LocalDate> getDateNextContact() {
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

	public void setSubject(Optional<String> arg0) {
		mSubject = arg0;
	}

	public void setNotes(Optional<String> arg0) {
		mNotes = arg0;
	}

	public void setDate(LocalDate arg0) {
		mDate = arg0;
	}

	public void setDateNextContact(Optional<LocalDate> arg0) {
		mDateNextContact = arg0;
	}
}
