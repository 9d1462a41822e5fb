package com.dravodor.personnel.domain.employee.notes;

import java.util.Date;

public class EmployeeNote {

	private String mAssignmentNote;
	private boolean mCreateTaskReminder;
	private String mObjectid;
	private Date mTaskReminderDate;

	public void destroy() {
		throw new UnsupportedOperationException("EmployeeNote.destroy");
	}

	public String getAssignmentNote() {
		return mAssignmentNote;
	}

	public boolean getCreateTaskReminder() {
		return mCreateTaskReminder;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public Date getTaskReminderDate() {
		return mTaskReminderDate;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("EmployeeNote.makeSaveable");
	}
}
