package com.dravodor.accounting.domain.personalaccount;

import java.util.Date;

public class PersonalAccountNote {

	private PriorityType mNextPriorityType;

	private PriorityType mPriorityType;

	private String mCreator;

	public PersonalAccountNote(PersonalAccount arg0) {
	}

	public PersonalAccountNote(String arg0, Object arg1, PersonalAccount arg2) {
	}

	public Date getDate() {
		throw new UnsupportedOperationException("PersonalAccountNote.getDate");
	}

	public String getNote() {
		throw new UnsupportedOperationException("PersonalAccountNote.getNote");
	}

	public String getCreator() {
		return mCreator;
	}

	public String getName() {
		throw new UnsupportedOperationException("PersonalAccountNote.getName");
	}

	public String getSubject() {
		throw new UnsupportedOperationException("PersonalAccountNote.getSubject");
	}

	public PriorityType getPriorityType() {
		return mPriorityType;
	}

	public PriorityType getNextPriorityType() {
		return mNextPriorityType;
	}

	public Date getDateOfNextContact() {
		throw new UnsupportedOperationException("PersonalAccountNote.getDateOfNextContact");
	}

	public void makeReadOnly() {
		throw new UnsupportedOperationException("PersonalAccountNote.makeReadOnly");
	}

	public boolean isNew() {
		throw new UnsupportedOperationException("PersonalAccountNote.isNew");
	}

	public void setCreator(String arg0) {
		mCreator = arg0;
	}

	public void setPriorityType(PriorityType arg0) {
		mPriorityType = arg0;
	}

	public void setNextPriorityType(PriorityType arg0) {
		mNextPriorityType = arg0;
	}
}
