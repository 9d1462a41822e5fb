/*
 * Holds one note entry on a personal account, with its date, author, subject, text, current and
 * next severity and an optional next-contact date. The values are plain fields that are set and
 * read through accessors with no checks.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;
import java.util.Date;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PriorityType;

public class PersonalAccountNoteModel {

	private String mUser;

	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * The next-contact date and the text fields are Optional. mDate and mUser are plain values and
	 * read as null until set.
	 */
	private Optional<LocalDate> mDateNextContact;

	/**
	 * The severity and the next degree of severity share PriorityType but are set independently,
	 * and nothing here orders one against the other.
	 */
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

	public void setSeverity(PriorityType severity) {
		mSeverity = severity;
	}

	public void setNextDegreeOfSeverity(PriorityType nextDegreeOfSeverity) {
		mNextDegreeOfSeverity = nextDegreeOfSeverity;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setName(Optional<String> name) {
		mName = name;
	}

	public void setUser(String user) {
		mUser = user;
	}

	public void setSubject(Optional<String> subject) {
		mSubject = subject;
	}

	public void setNotes(Optional<String> notes) {
		mNotes = notes;
	}

	public void setDate(LocalDate date) {
		mDate = date;
	}

	public void setDateNextContact(Optional<LocalDate> dateNextContact) {
		mDateNextContact = dateNextContact;
	}
}
