/*
 * Read-only snapshot of an employee note's subject, date, contact name and text, built by
 * EmployeeNote.getAssignmentNote; the Date is the note's own reference, not a copy.
 */
package com.dravodor.personnel.domain.employee.notes;

import java.util.Date;

/** The content of an employee note. */
public class AssignmentNote {

	private final String mSubject;
	private final Date mDate;
	private final String mName;
	private final String mNote;

	public AssignmentNote(String subject, Date date, String name, String note) {
		mSubject = subject;
		mDate = date;
		mName = name;
		mNote = note;
	}

	public String getSubject() {
		return mSubject;
	}

	public Date getDate() {
		return mDate;
	}

	public String getName() {
		return mName;
	}

	public String getNote() {
		return mNote;
	}
}
